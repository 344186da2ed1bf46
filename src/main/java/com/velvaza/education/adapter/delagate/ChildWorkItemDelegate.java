/*
 * Binds ChildWorkData rows that have an editable comment box and a rounded work image, and reports
 * focus changes and image taps to one registered listener. One delegate instance serves every row,
 * so editPosition is shared state: it holds the adapter position of whichever comment box has
 * focus and returns to NO_POSITION when focus leaves.
 */
package com.velvaza.education.adapter.delagate;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.adapter.BaseItemViewDelegate;
import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChildWorkItemDelegate extends BaseItemViewDelegate<ChildWorkData> {

    private int editPosition;
    private OnEditChangeListener onEditChangeListener;
    public ChildWorkItemDelegate(Context context) {
        super(context,R.layout.item_child_work);
    }

    @Override
    protected void itemConvert(ViewHolder holder, ChildWorkData item, int position) {
        final EditText editText = holder.getView(R.id.comment_et);
        editText.setText(item.getSendWord());
        GlideUtils.loadRoundCenterCropCircleImage(mContext, 0, MyApplication.getPrefix() + item.getImg(), holder.getView(R.id.work_iv));

        // This listener is replaced on every bind, and it reads the holder's adapter position when
        // focus changes rather than the position passed to this method.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editPosition = holder.getAdapterPosition();
                if (onEditChangeListener != null)
                    onEditChangeListener.onEditChange(false, editPosition, (EditText) view);
            } else {
                // The listener is told before editPosition is reset, so it receives the position
                // of the box that just lost focus. Swapping these two steps would report
                // NO_POSITION.
                if (onEditChangeListener != null)
                    onEditChangeListener.onEditChange(true, editPosition, (EditText) view);
                editPosition = RecyclerView.NO_POSITION;
            }
        });

        holder.setOnClickListener(R.id.work_iv, view -> {
            if (onEditChangeListener != null)
                onEditChangeListener.onClickImg(holder.getAdapterPosition());
        });
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ChildWorkData;
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        this.onEditChangeListener = onEditChangeListener;
    }

    public interface OnEditChangeListener {
        void onEditChange(boolean focusLost, int position, EditText editText);

        void onClickImg(int adapterPosition);
    }
}
