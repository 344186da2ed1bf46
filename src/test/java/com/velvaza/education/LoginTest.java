/*
 * Robolectric tests of `LoginAndRegisterActivity` against the test server, covering three cases: a
 * code requested and then used to log in, a login with a code that was never requested, and a code
 * request with no active network. Each test builds the screen, fills the phone and code fields,
 * clicks, and then checks the toasts, the next started activity and the user kept by
 * `MyApplication`. `serverUser` reads the logged-in user straight from the server over HTTP with
 * the session token. This checks what the app sent at login, here the push token as device id.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushConfig;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Login by SMS code, a wrong code, a request while offline; the push token as device id. */
public class LoginTest extends AppTestBase {

    @Test
    public void codeThenLoginStoresTheUserAndOpensTheHome() throws Exception {
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PARENT);
        // The get-code control turning disabled shows the code request is under way.
        TextView getCode = login.findViewById(R.id.get_captcha_tv);
        getCode.performClick();
        await("the code", () -> !getCode.isEnabled());
        awaitToast(login.getString(R.string.captcha_sent));

        ((EditText) login.findViewById(R.id.captcha_et)).setText(server.lastCaptcha(PARENT));
        // The code typed is the one the test server issued for this phone, read back through
        // `server.lastCaptcha`.
        login.findViewById(R.id.login_tv).performClick();
        // A successful login starts `MainActivity` and finishes the login screen.
        assertEquals(MainActivity.class.getName(), nextStarted("the home").getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(PARENT, MyApplication.getUserInfo().getPhone());
        // This token is what `serverUser` sends as its `token` header to read the user back below.
        assertNotNull(MyApplication.getUserInfo().getToken());
        // The push token went to the server as the device id.
        assertEquals(XGPushConfig.getToken(login), serverUser(MyApplication.getUserInfo().getToken()).get("androidDeviceId"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysOnLogin() {
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13700000009"); // asked for no code
        ((EditText) login.findViewById(R.id.captcha_et)).setText("123456");
        // No code was ever requested for this phone, so the server rejects the login, and its
        // message is shown as the toast.
        login.findViewById(R.id.login_tv).performClick();
        awaitToast("验证码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login stores no user.
        assertNull(MyApplication.getUserInfo());
    }

    @Test
    public void offlineTheRequestIsNotSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PARENT);
        // Baseline, so that the check below proves no request reached the server.
        int sent = server.hits("/api/sendCaptcha");
        login.findViewById(R.id.get_captcha_tv).performClick();
        // The app's own no-network toast comes first. The request still goes through the client,
        // fails as a connection failure and gives a second toast, yet the server's count does not
        // move.
        awaitToast("无网络！请检查网络连接");
        // The request fails as a connection failure, with its own message.
        awaitToast("连接服务器失败");
        assertEquals(sent, server.hits("/api/sendCaptcha"));
        // The get-code control is enabled again after the failure, so the user can ask again.
        assertTrue(login.findViewById(R.id.get_captcha_tv).isEnabled());
    }

    /** The user as the server keeps it. */
    private static Map<?, ?> serverUser(String token) throws Exception {
        // The user is read from `/api/queryUser` on the test server's base URL, with the session
        // token sent as the `token` request header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/queryUser").openConnection();
        c.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson parses the whole body into a `Map`, and the user is its `data` member, with
            // fields read by name. The try block closes the reader.
            return (Map<?, ?>) new Gson().fromJson(in, Map.class).get("data");
        }
    }
}
