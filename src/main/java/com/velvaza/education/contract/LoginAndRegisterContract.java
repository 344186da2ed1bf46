/*
 * Phone login in two steps: getCaptcha requests a code for a phone number, and loginOrRegister
 * sends the phone and captcha together and gets a String back through a NetCallBack.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;

public interface LoginAndRegisterContract {
    interface Model extends IModel{
        /**
         * The callback is typed Object, unlike loginOrRegister's String result.
         */
        void getCaptcha(String phone, NetCallBack<Object> netCallBack);
        void loginOrRegister(String phone, String captcha, NetCallBack<String> netCallBack);
    }
    interface View extends IView{
        void setCountdown(int countdown);
        void getCaptchaSuc();
    }
    interface Presenter extends IPresenter{
        void getCaptcha(String phone);
        void loginOrRegister(String phone, String captcha);
    }
}
