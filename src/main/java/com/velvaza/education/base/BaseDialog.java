package com.velvaza.education.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.user.UserInfo;

import io.reactivex.subjects.PublishSubject;

/**
 * 所有 Dialog 的基类: a plain dialog without a title. The constructor creates the presenter and
 * then calls initView(), which sets the content view and binds the views, so a subclass's
 * constructor body can use its bound fields. A dialog can be an MVP view: its streams end when it
 * is dismissed.
 */
public abstract class BaseDialog<P extends IPresenter> extends Dialog implements IView {

    protected Context mContext;
    protected P mPresenter;
    private final PublishSubject<Object> dismissed = PublishSubject.create();

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPresenter = createPresenter();
        initView();
    }

    /**
     * Sets the content view and binds it. Called once, from the constructor.
     */
    protected void initView() {
    }

    protected abstract P createPresenter();

    /**
     * Centred over a dimmed screen, with no frame of its own (the layout draws its background).
     */
    protected void setGrayCenter() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed.onNext(this);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycle.bind(dismissed);
    }

    @Override
    public void finish() {
        dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void queryUserSuc(UserInfo userInfo) {
    }

    @Override
    public void paymentSuccessful() {
    }

    @Override
    public void netTimeOut() {
    }

    @Override
    public void setTitleText(String titleStr) {
    }

    @Override
    public void setConfigContent(String flag, String flagContent) {
    }

    @Override
    public void loadFileSuc(int flag, String url) {
    }

    @Override
    public void showSelectGotoWhereDialog() {
    }
}
