/*
 * Shows a question with a left and a right button. initView, run by the BaseDialog constructor,
 * sets the layout, keeps the content view and wires both buttons. Each button dismisses the dialog
 * first and then calls the matching listener method, if a listener is set.
 */
package com.velvaza.education.dialog;

import android.content.Context;
import android.widget.TextView;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.mvp.IPresenter;

/**
 * A question with "取消" (left) and "确定" (right). Either button closes the dialog and tells the
 * listener.
 */
public class TwoButtonDialog extends BaseDialog {

    /**
     * This field has no initializer, so the view stored by initView during super(context) is kept.
     */
    private TextView mContentTv;
    private OnClickListener mOnClickListener;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_two_button);
        setGrayCenter();
        mContentTv = findViewById(R.id.content_tv);
        // The left button dismisses first and then calls onLeftClick. With no listener set, it
        // only closes.
        findViewById(R.id.left_tv).setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onLeftClick();
            }
        });
        findViewById(R.id.right_tv).setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onRightClick();
            }
        });
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * This can be called right after construction, because the content view is already found. Call
     * it before show() so the text is there when the dialog appears.
     */
    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    public void setmOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * onRightClick is the right-hand ("确定") button and onLeftClick the left-hand ("取消") one.
     */
    public interface OnClickListener {
        void onRightClick();

        void onLeftClick();
    }
}
