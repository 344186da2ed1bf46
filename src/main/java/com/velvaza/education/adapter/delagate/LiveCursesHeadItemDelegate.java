/*
 * Binds the header card of the live-course list from the IndexLive part of a LiveIndexData. The
 * card shows the lecturer name inserted into the main_lecturer string, the introduction, a cover
 * image and a circular teacher avatar, and each image URL is the application prefix plus the
 * stored path. A whole-row click hands the item to the registered listener.
 */
package com.velvaza.education.adapter.delagate;

import android.content.Context;

import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.adapter.BaseItemViewDelegate;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LiveCursesHeadItemDelegate extends BaseItemViewDelegate<LiveIndexData> {

    private OnItemClickListener mOnItemClickListener;

    public LiveCursesHeadItemDelegate(Context context) {
        super(context, R.layout.item_home_live_course_head);
    }

    @Override
    protected void itemConvert(ViewHolder holder, LiveIndexData item, int position) {
        holder.setText(R.id.user_name_tv,mContext.getString(R.string.main_lecturer,item.getIndexLive().getTeacherName()));
        holder.setText(R.id.curses_des_tv,item.getIndexLive().getIntroduction());
        GlideUtils.loadImage(mContext, MyApplication.getPrefix() + item.getIndexLive().getImg(),holder.getView(R.id.head_img_iv));
        GlideUtils.loadCircleImage(mContext, MyApplication.getPrefix() + item.getIndexLive().getTeacherHeadImg(), holder.getView(R.id.icon_iv));

        // The listener is checked at bind time, so a listener set after this row is bound takes
        // effect only when the row is bound again.
        if (mOnItemClickListener!=null)
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(item));
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LiveIndexData;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LiveIndexData data);
    }
}
