/*
 * Binds one OfflineBabies entry to a row of the item_child_sign layout inside a multi-type list.
 * The row shows the name, an age text computed from the birthday, a circular portrait loaded from
 * the application prefix plus the portrait path, and a sign-state toggle.
 */
package com.velvaza.education.adapter.delagate;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.adapter.BaseItemViewDelegate;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.utils.GlideUtils;
import com.velvaza.education.utils.TimeUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChildItemDelegate extends BaseItemViewDelegate<OfflineBabies> {

    public ChildItemDelegate(Context context) {
        super(context,R.layout.item_child_sign);
    }

    @Override
    protected void itemConvert(ViewHolder holder, OfflineBabies item, int position) {
        holder.setText(R.id.baby_name_tv,item.getNickName());
        holder.setText(R.id.baby_birthday_tv, TimeUtil.getDetailOld(TimeUtils.string2Date(item.getBirthday()), StringUtils.getString(R.string.Year), StringUtils.getString(R.string.Month), StringUtils.getString(R.string.Day)));
        GlideUtils.loadCircleImage(mContext, MyApplication.getPrefix() + item.getPortrait(), holder.getView(R.id.icon_iv));
        // A sign value above zero shows the check-in label and zero shows the sign icon. A
        // negative value hides both; for example, sign 3 shows the label only.
        holder.setVisible(R.id.check_in_tv,item.getSign() >0);
        holder.setVisible(R.id.sign_iv,item.getSign() == 0);

    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof OfflineBabies ;
    }
}
