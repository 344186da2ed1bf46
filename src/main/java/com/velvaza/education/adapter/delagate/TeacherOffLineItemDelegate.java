/*
 * Binds TeacherOffLine items into the item_curses_connect_list row that the live-list delegates
 * also use. Unlike them, it puts the nickname in the name slot and the introduction in the type
 * slot. Only the time of day is displayed, the cover is rounded by 4 on its left corners, and the
 * state label is always hidden.
 */
package com.velvaza.education.adapter.delagate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.adapter.BaseItemViewDelegate;
import com.velvaza.education.entity.teacher.TeacherOffLine;
import com.velvaza.education.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TeacherOffLineItemDelegate extends BaseItemViewDelegate<TeacherOffLine> {

    private OnItemClickListener mOnItemClickListener;
    public TeacherOffLineItemDelegate(Context context) {
        super(context, R.layout.item_curses_connect_list);
    }

    @Override
    protected void itemConvert(ViewHolder holder, TeacherOffLine item, int position) {
        holder.setText(R.id.curses_title_tv,item.getTitle());
        ImageView iv = holder.getView(R.id.curses_img_iv);
        GlideUtils.loadCustRoundCircleImage(4, mContext, MyApplication.getPrefix() + item.getImg(),iv, RoundedCornersTransformation.CornerType.LEFT);
        holder.setText(R.id.read_num_tv,item.getNickName());
        // Only hour and minute survive the reformat, plus a literal suffix; for example, a play
        // time of 09:05 shows as 09:05 上课, and the date is not shown.
        String dateString = TimeUtils.date2String(TimeUtils.string2Date(item.getPlayTime()), "HH:mm 上课");
        holder.setText(R.id.curses_time_tv,dateString);
        holder.setText(R.id.live_type_tv, item.getIntroduction());
        holder.setVisible(R.id.curses_state_tv,false);
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, item, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matching is by runtime type, so a null item is claimed by none of these delegates.
        return item instanceof TeacherOffLine;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TeacherOffLine item, int pos);
    }
}
