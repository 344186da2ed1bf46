/*
 * Signs in with a phone number and a texted code, registering unknown numbers at the same time, by
 * passing the trimmed inputs to the presenter. The presenter answers through setCountdown, which
 * locks the code button while seconds remain, and getCaptchaSuc, which shows a message that the
 * code was sent.
 */
package com.velvaza.education.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.LoginAndRegisterContract;
import com.velvaza.education.presenter.LoginAndRegisterPresenter;

/**
 * 手机号 + 验证码 登录（未注册的号码同时注册）
 */
public class LoginAndRegisterActivity extends BaseActivity<LoginAndRegisterPresenter> implements LoginAndRegisterContract.View {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.captcha_et)
    EditText captchaEt;
    @BindView(R.id.get_captcha_tv)
    TextView getCaptchaTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_and_register;
    }

    @Override
    protected LoginAndRegisterPresenter createPresenter() {
        return new LoginAndRegisterPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.get_captcha_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        // Both buttons read the phone, trimmed of surrounding spaces; an empty field is still
        // passed to the presenter.
        String phone = phoneEt.getText().toString().trim();
        if (view.getId() == R.id.get_captcha_tv) {
            mPresenter.getCaptcha(phone);
        } else {
            // The code is trimmed too, so pasted spaces do not break login.
            mPresenter.loginOrRegister(phone, captchaEt.getText().toString().trim());
        }
    }

    @Override
    public void setCountdown(int countdown) {
        // While counting down the control shows the seconds left and cannot be pressed.
        getCaptchaTv.setEnabled(countdown == 0);
        // For example, setCountdown(42) shows the 42-second text, and setCountdown(0) restores the
        // button label.
        getCaptchaTv.setText(countdown == 0 ? getString(R.string.get_captcha) : getString(R.string.captcha_countdown, countdown));
    }

    @Override
    public void getCaptchaSuc() {
        showMessage(getString(R.string.captcha_sent));
    }
}
