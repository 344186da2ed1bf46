/*
 * Shared presenter base that ties a view to the model returned by createModel. Construction stores
 * the view, creates the model and runs onStart. onStart registers the presenter and model as
 * observers of a LifecycleOwner view and, if useEventBus returns true, on EventBus. The request
 * methods hand the model a NetCallBack and forward success results to the view. onDestroy
 * unregisters from EventBus, unsubscribes tracked subscriptions, releases the model and drops the
 * model and view references.
 */
package com.velvaza.education.base.mvp;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.db.UserInfoManager;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<M extends IModel, V extends IView>
        implements IPresenter, LifecycleObserver {

    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mView;
    protected CompositeSubscription mCompositeDisposable;


    public boolean useEventBus() {
        return false;
    }

    /**
     * Order matters: the view is stored before createModel and onStart run, so both can use mView.
     * Those calls run inside the superclass constructor, before subclass field initializers, so
     * createModel and useEventBus overrides cannot rely on subclass fields.
     */
    public BasePresenter(V view) {
        this.mView = view;
        this.mModel = createModel();
        this.onStart();
    }

    protected abstract M createModel();

    @Override
    public void onStart() {
        Log.e(TAG, "onStart: " + useEventBus());

        // Only a LifecycleOwner view gets the presenter and model registered. With any other view,
        // their ON_DESTROY callbacks never fire.
        if (mView != null && mView instanceof LifecycleOwner) {
            ((LifecycleOwner) mView).getLifecycle().addObserver(this);
            if (mModel != null && mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mView).getLifecycle().addObserver(((LifecycleObserver) mModel));
            }
        }
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Unsubscribes everything added through addDispose before the references are nulled below.
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mView = null;
        this.mCompositeDisposable = null;
    }


    /**
     * Only detaches the presenter from the owner's lifecycle. Releasing subscriptions, the model
     * and the view happens in onDestroy() when that is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        Log.e(TAG, "onDestroy: LifecycleOwner");
        owner.getLifecycle().removeObserver(this);
    }


    @Override
    public void addDispose(Subscription subscription) {
        //保存subscription到CompositeSubscription
        if (mCompositeDisposable == null) {
            // Created lazily, so addDispose still works after onDestroy has nulled the field.
            mCompositeDisposable = new CompositeSubscription();
        }
        mCompositeDisposable.add(subscription);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // In RxJava 1, clear() unsubscribes and drops the held subscriptions but leaves the
            // composite usable for later adds.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void dismiss() {
        mView.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        mView.showMessage(msg);
    }

    @Override
    public void getToLogin() {
        // Stored user data is deleted before all activities are finished, and then only the login
        // screen is opened.
        UserInfoManager.deleteUserInfo(MyApplication.getApp(), MyApplication.getUserInfo());
        ActivityUtils.finishAllActivities(true);
        ActivityUtils.startActivity(LoginAndRegisterActivity.class);
    }

    /**
     * 查询用户信息
     */
    @Override
    public void queryUser(boolean needJump2Main) {
        // The callbacks below dereference mView, so they assume onDestroy has not yet run.
        mModel.queryUser(new NetCallBack<UserInfo>(this) {
            @Override
            public void onSuccess(ResponseData<UserInfo> data) {
                // The global user is updated before the view is told. With needJump2Main,
                // MainActivity opens and the current view finishes; otherwise the view stays.
                MyApplication.setUserInfo(data.getData());
                mView.queryUserSuc(data.getData());
                if (!needJump2Main) return;
                ActivityUtils.startActivity(MainActivity.class);
                mView.finish();
            }
        });
    }

    @Override
    public void getConfigContent(String flag) {
        mModel.getConfigContent(flag, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // flag is echoed back so one view can tell several config requests apart.
                mView.setConfigContent(flag, data.getData());
            }
        });
    }

    @Override
    public void uploadFile(int flag, String path) {
        // Loading shows before the request and is hidden only in the success override below. The
        // flag returns in loadFileSuc, so uploads with flags 1 and 2 arrive as loadFileSuc(1, url)
        // and loadFileSuc(2, url).
        mView.showLoading();

        File file = FileUtils.getFileByPath(path);
        mModel.uploadFile(file, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.hideLoading();
                mView.loadFileSuc(flag,data.getData());
            }
        });
    }


    @Override
    public void updateFileWatermark(int flag, String path) {
        // Reports through the same loadFileSuc as uploadFile, so flag is the only way to tell the
        // two results apart.
        mView.showLoading();
        File file = FileUtils.getFileByPath(path);
        mModel.updateFileWatermark(file, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.hideLoading();
                mView.loadFileSuc(flag, data.getData());
            }
        });
    }

    @Override
    public void getNetTimeOut() {
        mView.netTimeOut();
    }

}
