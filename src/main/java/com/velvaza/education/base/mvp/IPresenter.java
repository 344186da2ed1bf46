/*
 * Contract the views call into: lifecycle hooks, subscription tracking, and user, config and file
 * requests whose outcomes the presenter forwards to its IView.
 */
package com.velvaza.education.base.mvp;

import rx.Subscription;

public interface IPresenter {

    /**
     * 绑定生命周期观察者
     */
    void onStart();

    /**
     * 释放资源,解除与 View 的关联
     */
    void onDestroy();

    void addDispose(Subscription subscription);

    void dismiss();

    void showMsg(String msg);

    void getToLogin();

    void queryUser(boolean needJump2Main);

    void getConfigContent(String flag);

    void uploadFile(int flag,String path);

    void updateFileWatermark(int flag,String path);

    void getNetTimeOut();
}
