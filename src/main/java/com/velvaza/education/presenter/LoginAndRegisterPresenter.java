/*
 * Handles phone login. getCaptcha requests a code and, on an OK status, starts a 60-second
 * countdown that reports the remaining seconds to the view. loginOrRegister sends the phone and
 * code; on OK it stores the returned token as the app's user, announces it over EventBus and
 * queries the user. One timer serves all captcha requests and is cancelled in onDestroy.
 */
package com.velvaza.education.presenter;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.LoginAndRegisterContract;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.LoginAndRegisterModel;

import org.greenrobot.eventbus.EventBus;

public class LoginAndRegisterPresenter extends BasePresenter<LoginAndRegisterModel, LoginAndRegisterContract.View> implements LoginAndRegisterContract.Presenter {
    public LoginAndRegisterPresenter(LoginAndRegisterContract.View loginAndRegisterView) {
        super(loginAndRegisterView);
    }

    @Override
    protected LoginAndRegisterModel createModel() {
        return new LoginAndRegisterModel();
    }

    /**
     * Runs for 60 s with 1 s ticks and reports whole seconds, so 59,400 ms left shows as 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setCountdown((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mView.setCountdown(0);
        }
    };

    @Override
    public void onDestroy() {
        // Stops the ticks so the view gets no setCountdown calls after teardown.
        countDownTimer.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getCaptcha(String phone) {
        mView.showLoading();
        mModel.getCaptcha(phone, new NetCallBack<Object>(this) {

            @Override
            public void onSuccess(ResponseData data) {
                // Only an OK status starts the countdown; any other status leaves the timer
                // untouched.
                if (data.getStatus() == HTTP_RESULT_STATUS_OK) {
                    startCountDown();
                    mView.getCaptchaSuc();
                }
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                // Calls the timer's own finish callback so the view's countdown reads 0.
                countDownTimer.onFinish();
            }
        });
    }

    private void startCountDown() {
        // Cancelling first lets a repeat request restart the count from 60 instead of letting the
        // old count run on.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void loginOrRegister(String phone, String captcha) {
        mView.showLoading();
        mModel.loginOrRegister(phone, captcha, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getStatus() == HTTP_RESULT_STATUS_OK) {
                    mView.showMessage(StringUtils.getString(R.string.login_successful));
                    UserInfo info = new UserInfo();
                    info.setToken(data.getData());
                    // Stored before the EventBus post, so a subscriber that reads the app's user
                    // finds the new token.
                    MyApplication.setUserInfo(info);
                    EventBus.getDefault().post(info);
                    queryUser(true);

                } else {
                    // Any non-OK status shows the server's message and stores nothing.
                    mView.showMessage(data.getMessage());
                }

            }
        });
    }
}
