/*
 * Binds the login and register screen's views to its activity: the constructor looks up the phone
 * and captcha inputs and the get-captcha label, and hooks a click handler onto the get-captcha
 * label and the login button. Both clicks go to the activity's onViewClicked, which tells them
 * apart by view id. The two clicked views are kept in fields so that unbind can remove their
 * listeners and then clear the activity's fields, before the base binding clears its own.
 */
package com.velvaza.education.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class LoginAndRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginAndRegisterActivity target;

  private View viewGetCaptcha;

  private View viewLogin;

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    // With no root view given, the window's decor view is the root, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
    // A missing view makes the lookup fail, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.get_captcha_tv, "field 'getCaptchaTv' and method 'onViewClicked'");
    target.getCaptchaTv = Utils.castView(view, R.id.get_captcha_tv, "field 'getCaptchaTv'", TextView.class);
    viewGetCaptcha = view;
    // The debouncing listener drops a click that comes before the one just handled has been
    // released, so a quick double tap requests only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAndRegisterActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.captchaEt = null;
    target.getCaptchaTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    super.unbind();
  }
}
