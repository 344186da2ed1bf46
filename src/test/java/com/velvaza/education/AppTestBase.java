package com.velvaza.education;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velvaza.education.dialog.LoadingDialog;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.service.ApiServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import standin.StandInServer;

/**
 * Runs each test against the in-process stand-in server (the app reads its address from api.base),
 * with a fresh EventBus, and waits for network answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    public static final String PARENT = "13800000001";
    public static final String TEACHER = "13900000002";

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        server.reseed();
        // Subscribers of an earlier test's screens must not receive this test's events.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Waits for the requests that this test's screens sent, so that no answer reaches the next test. */
    @After
    public void settle() throws Exception {
        Field field = ApiServer.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        if (field.get(null) == null) return;
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) field.get(null)).callFactory()).dispatcher();
        int[] quiet = {0};
        await("this test's requests", () -> (quiet[0] = dispatcher.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    /** Idles the main looper until the condition holds (network answers arrive there), or fails. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the account in as the app would keep it: the token, then the user the server answers. */
    public static UserInfo login(String phone) {
        UserInfo info = new UserInfo();
        info.setToken(server.tokenFor(phone));
        MyApplication.setUserInfo(info);
        MyApplication.setUserInfo(ApiServer.getRequest().queryUser().toBlocking().first().getData());
        return MyApplication.getUserInfo();
    }

    /** Waits for the next screen the app starts. */
    public static Intent nextStarted(String what) {
        Intent[] next = new Intent[1];
        await(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with this text (utilcode's ToastUtils puts its text in the toast's view). */
    public static void awaitToast(String text) {
        await("toast " + text, () -> {
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (text.equals(ShadowToast.getTextOfLatestToast()) || text.equals(textOf(toast.getView()))) return true;
            }
            return false;
        });
    }

    /** Whether a loading dialog shows. */
    public static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    private static String textOf(View view) {
        if (view instanceof TextView) return String.valueOf(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
