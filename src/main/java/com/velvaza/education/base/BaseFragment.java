package com.velvaza.education.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.dialog.LoadingDialog;
import com.velvaza.education.entity.user.UserInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 所有 Fragment 的基类
 */
public abstract class BaseFragment<P extends IPresenter> extends RxFragment implements IView {

    /** Tag */
    protected final String TAG = getClass().getSimpleName();

    /** Context */
    protected Context mContext;

    /** 根View */
    protected View mRootView;

    /** _mActivity */
    public Activity _mActivity;

    /** 判断一个Fragment是否已经创建过了,切换到后台等操作后再回来会有用(原则上每个Fragment只加载一次) */
    private boolean isCreate;

    /** 用于判断是否是第一个请求 */
    private boolean isFirst = true;

    private Unbinder mUnbinder;
    
    private LoadingDialog loadingDialog;

    /** Runs hideLoading's delayed dismiss, so that showLoading can drop it */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());

    /** 讲 mPresenter 定义到基类,别的地方就不用定义了 */
    protected P mPresenter;

    /**
     * 加载布局,用于{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}中
     * @return 布局文件id
     */
    protected abstract int attachLayoutRes();

    /**
     * 创建一个 mPresenter
     * @return mPresenter 多态
     */
    protected abstract P createPresenter();

    /**
     * 初始化控件, 用于{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}中
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);


    /**
     * onAttach runs first and stores the application context. This then replaces it with the host
     * activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext
        mContext = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext
        mContext = activity.getApplicationContext();
        this._mActivity = activity;
    }

    /**
     * Each call reuses mRootView if it exists. Because onDestroyView nulls it, a recreated view
     * inflates again and gets a new presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局，并实例化布局中的控件（以及调用onDestroyView（）清空view）
        if(mRootView == null){
            // 初始化布局
            mRootView = inflater.inflate(attachLayoutRes(), null);
            // onDestroyView cleared it, and a recreated view gets no new onAttach/onCreate
            mContext = getActivity();
            //  绑定注解
            mUnbinder = ButterKnife.bind(this, mRootView);
            // 创建一个 mPresenter
            mPresenter = createPresenter();
            // 已创建
            isCreate = true;
            // 加载控件
            initView(savedInstanceState);
        }

        /** 用于解决调用 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}时有时会报错的问题：
         * The specified child already has a parent. You must call removeView()
         * on the child's parent first. */
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A view can have only one parent, so a reused root must leave its old one before it is
        // returned.
        if (parent!= null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    /**
     * After this, mContext and mPresenter are null until onCreateView builds the view again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mLoadingDialog
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // ButterKnife
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        // mPresenter
        if(this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }
        this.mPresenter = null;
        // mContext
        this.mContext = null;
        // mRootView
        this.mRootView = null;
    }

    /**
     * 方便子类解绑RxBus,RxHttp等
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Matches where the presenter is destroyed, so streams stop with the view, not the
        // fragment.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();

        // 首次显示时懒加载数据
        if(isCreate && isFirst){
            // lazyLoad() runs once per fragment instance. isFirst is never reset, so recreated
            // views do not reload.
            lazyLoad();
            isFirst = false;
        }
    }

    @Override
    public void setTitleText(String title) {

    }

    @Override
    public void setConfigContent(String configKey, String value) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void netTimeOut() {

    }

    @Override
    public void finish() {
		// _mActivity is set in onAttach. This closes the host activity.
		_mActivity.finish();
    }

    @Override
    public void queryUserSuc(UserInfo data) {

    }

    @Override
    public void paymentSuccessful() {

    }

    @Override
    public void showSelectGotoWhereDialog() {

    }

    @Override
    public void loadFileSuc(int type, String path) {

    }

	@Override
    public void hideLoading() {
        // Same 500 ms delayed dismiss as the activity: a showLoading() within that window drops
        // it.
        loadingHandler.postDelayed(() -> {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}, 500);
    }

    @Override
    public void showLoading() {
        if(loadingDialog == null){
            // The dialog is built on the activity because mContext may hold the application
            // context.
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingHandler.removeCallbacksAndMessages(null);
        loadingDialog.show();
    }
}
