/*
 * Shows a two-choice dialog, student side or teacher side. Each button closes the dialog and
 * passes its AppConstant flag to the callback, if one is set.
 */
package com.velvaza.education.dialog;

import android.content.Context;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.constant.AppConstant;

/**
 * Asks a teacher which side of the app to use: student (AppConstant.TEACHER_GO_STUDENT_APP_FLAG)
 * or teacher (TEACHER_GO_TEACHER_APP_FLAG). The pick goes to the callback and the dialog closes.
 */
public class SelectStudentsOrTeacherAppDialog extends BaseDialog {

    /**
     * Set after construction. While it is null, a pick only closes the dialog.
     */
    private SelectJoinCallBack mCallBack;

    public SelectStudentsOrTeacherAppDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_select_app);
        setGrayCenter();
        // The click listeners are attached inside the super constructor, but they read mCallBack
        // only when clicked.
        findViewById(R.id.student_tv).setOnClickListener(v -> select(AppConstant.TEACHER_GO_STUDENT_APP_FLAG));
        findViewById(R.id.teacher_tv).setOnClickListener(v -> select(AppConstant.TEACHER_GO_TEACHER_APP_FLAG));
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback can open another screen or
     * dialog in its place.
     */
    private void select(int appSelect) {
        dismiss();
        if (mCallBack != null) {
            mCallBack.select(appSelect);
        }
    }

    public void setSelectJoinCallBack(SelectJoinCallBack callBack) {
        mCallBack = callBack;
    }

    public interface SelectJoinCallBack {
        void select(int appSelect);
    }
}
