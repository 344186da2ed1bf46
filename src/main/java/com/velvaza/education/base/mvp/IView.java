/*
 * Callbacks a presenter drives on its screen: loading and message display, finishing, and delivery
 * of request results such as user info, config content and uploaded file URLs.
 */
package com.velvaza.education.base.mvp;

import com.velvaza.education.entity.user.UserInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 基本View接口
 */

public interface IView {


    /**
     * 显示加载框
     */
    void showLoading();


    /**
     * 隐藏加载框
     */
    void hideLoading();


    /**
     * 显示信息
     *
     * @param message 消息
     */
    void showMessage(String message);


    /**
     * 终止界面
     */
    void finish();


    void queryUserSuc(UserInfo userInfo);

    /**
     * 绑定生命周期
     */
    <T> LifecycleTransformer<T> bindToLife();

    void paymentSuccessful();

    void netTimeOut();

    void setTitleText(String titleStr);

    void setConfigContent(String flag, String flagContent);

    /**
     * flag is the value passed to uploadFile or updateFileWatermark.
     */
    void loadFileSuc(int flag, String url);

    void showSelectGotoWhereDialog();
}
