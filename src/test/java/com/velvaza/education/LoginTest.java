package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 4: login by SMS code. */
public class LoginTest extends AppTestBase {

    @Test
    public void codeThenLoginStoresTheUserAndOpensTheHome() {
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PARENT);
        TextView getCode = login.findViewById(R.id.get_captcha_tv);
        getCode.performClick();
        await("the code", () -> !getCode.isEnabled());
        awaitToast(login.getString(R.string.captcha_sent));

        ((EditText) login.findViewById(R.id.captcha_et)).setText(server.lastCaptcha(PARENT));
        login.findViewById(R.id.login_tv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted("the home").getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(PARENT, MyApplication.getUserInfo().getPhone());
        assertNotNull(MyApplication.getUserInfo().getToken());
    }
}
