/*
 * Drives phone login: getCaptcha asks the server for a code, then loginOrRegister sends the phone,
 * that code and device details to a single endpoint used for both login and registration.
 */
package com.velvaza.education.model;

import com.blankj.utilcode.util.NetworkUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.LoginAndRegisterContract;
import com.velvaza.education.entity.user.LoginData;
import com.velvaza.education.http.service.ApiServer;
import com.tencent.android.tpush.XGPushConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAndRegisterModel extends BaseModel implements LoginAndRegisterContract.Model {

    @Override
    public void getCaptcha(String phone, NetCallBack<Object> netCallBack) {
        // Every captcha from this model is requested with the constant LOGIN_SMS ahead of the
        // phone number.
        ApiServer.getRequest()
                .sendCaptcha("LOGIN_SMS", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Override
    public void loginOrRegister(String phone, String captcha, NetCallBack<String> netCallBack) {
        // The body is assembled here, not by the caller: the IP comes from NetworkUtils with IPv4
        // preferred, and the device id is the push SDK's registration token.
        LoginData data = new LoginData();
        data.setCaptcha(captcha);
        data.setLoginIp(NetworkUtils.getIPAddress(true));
        data.setPhone(phone);
        data.setAndroidDeviceId(XGPushConfig.getToken(MyApplication.getApp()));

        ApiServer.getRequest()
                .loginAndRegister(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
