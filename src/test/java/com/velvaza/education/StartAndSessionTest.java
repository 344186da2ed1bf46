/*
 * Robolectric tests for how the app starts and keeps its session. They cover the splash screen's
 * routing for a stored user and for a push-click intent, the logout after a 405 answer, the config
 * service filling MyApplication's static values, and the teacher's student-or-teacher choice
 * dialog on the home screen. Each test logs a user in first. It then drives activities or services
 * through Robolectric and reads the outcome from the next started intent, the shown dialogs,
 * MyApplication's statics or SPStaticUtils preferences.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.android.tpush.XGPushManager;
import com.velvaza.education.constant.SPConstant;
import com.velvaza.education.db.UserInfoManager;
import com.velvaza.education.dialog.SelectStudentsOrTeacherAppDialog;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.model.CursesLiveDetailsModel;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.home.SplashActivity;
import com.velvaza.education.ui.home.TeacherMainActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start with a stored user or a push click, an expired session, config values, a teacher's choice. */
public class StartAndSessionTest extends AppTestBase {

    /**
     * A null intent is a plain launch. Idling the main looper across 3 seconds lets work the
     * splash posts with a delay run before the next started intent is read. For example,
     * MainActivity without a "pager" extra gives its class name followed by "#-1".
     */
    private static String splashOpens(Intent start) {
        Robolectric.buildActivity(SplashActivity.class, start).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted("the screen after the splash");
        return next.getComponent().getClassName() + "#" + next.getIntExtra("pager", -1);
    }

    /** The choice dialog shown last (the home tab's loading dialog shows after it). */
    private static Dialog choice() {
        // The loop overwrites choice on every match, so the dialog shown last wins; it must also
        // still be showing.
        Dialog choice = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SelectStudentsOrTeacherAppDialog) choice = d;
        }
        assertTrue(choice != null && choice.isShowing());
        return choice;
    }

    @Test
    public void aStoredUserStaysLoggedInAfterARestart() {
        login(PARENT);
        // After the reload from storage the phone must survive, and a plain splash start must go
        // to MainActivity with no "pager" extra, hence "#-1".
        MyApplication.getApp().onCreate(); // a new process: nothing cached
        assertEquals(PARENT, MyApplication.getUserInfo().getPhone());
        assertEquals(MainActivity.class.getName() + "#-1", splashOpens(null));
    }

    @Test
    public void aStartFromAPushClickOpensWhatThePushNames() {
        login(PARENT);
        // Going by the expected results, a payload of type 2 with jumpType 1 opens the video
        // course details, and a type 1 payload opens the home on pager 3.
        String jump = "{\"type\":2,\"title\":\"t\",\"jumpType\":1,\"jumpParam\":\"2\"}";
        assertEquals(VideoCursesDetailsActivity.class.getName() + "#-1",
                splashOpens(XGPushManager.clickIntent(RuntimeEnvironment.getApplication(), "t", "c", jump)));
        assertEquals(MainActivity.class.getName() + "#3", splashOpens(
                XGPushManager.clickIntent(RuntimeEnvironment.getApplication(), "t", "c", "{\"type\":1,\"title\":\"t\"}")));
    }

    @Test
    public void aRequestAnswered405LogsOutAndOpensTheLoginScreen() {
        // The stored user gets the token "expired", so the first request the home makes is
        // refused. The user must then be cleared both in memory and in the database, not only sent
        // to the login screen.
        UserInfo stale = login(PARENT);
        stale.setToken("expired");
        MyApplication.setUserInfo(stale);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted("the login screen").getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(MyApplication.getUserInfo());
        assertNull(UserInfoManager.queryUserInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void configValuesAreFetchedOnceEach() {
        login(PARENT);
        // Creating the service is enough to start the fetch; the await polls until all four values
        // are non-empty.
        Robolectric.buildService(AppConfigService.class).create();
        await("the config values", () -> !MyApplication.AAP_ID.isEmpty() && !MyApplication.IM_SDK_APPID.isEmpty()
                && !MyApplication.H5_SERVER.isEmpty() && !MyApplication.getPrefix().isEmpty());
        assertEquals("1300000001", MyApplication.AAP_ID);
        assertEquals("1400000001", MyApplication.IM_SDK_APPID);
        // The H5 server and the file prefix are built from the test server's base URL, so later
        // pages and files resolve against it.
        assertEquals(server.baseUrl() + "/h5", MyApplication.H5_SERVER);
        assertEquals(server.baseUrl() + "/files/", MyApplication.getPrefix());

        // After a login only the missing value is asked for.
        int asked = server.hits("/api/getConfigContent");
        // Only H5_SERVER is cleared before the user is posted on EventBus as a login would be. The
        // hit count must then grow by exactly one, which shows the other, still filled values are
        // not asked for again.
        MyApplication.H5_SERVER = "";
        EventBus.getDefault().post(MyApplication.getUserInfo());
        await("the H5 server", () -> !MyApplication.H5_SERVER.isEmpty());
        assertEquals(asked + 1, server.hits("/api/getConfigContent"));
    }

    @Test
    public void aTeacherChoosesTheSideOnTheHomeScreen() {
        // A parent's live course screen reads the choice first; then a teacher logs in, in the same process.
        login(PARENT);
        // The parent's read of the choice happens before the teacher logs in, so the test shows it
        // does not stop the teacher from being asked.
        new CursesLiveDetailsModel().isTeacher();
        login(TEACHER);
        // The key ends in the user's id, so each user's choice is stored separately.
        String key = SPConstant.SP_TEACHER_GO_APP_SELECT + MyApplication.getUserInfo().getId();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = choice();
        // Picking the teacher side stores 2 and opens TeacherMainActivity.
        dialog.findViewById(R.id.teacher_tv).performClick();
        assertEquals(TeacherMainActivity.class.getName(), nextStarted("the teacher's home").getComponent().getClassName());
        assertEquals(2, SPStaticUtils.getInt(key));

        // Asked again on the next home screen: the earlier pick is dropped, then 1 keeps the student home.
        Robolectric.buildActivity(MainActivity.class).setup();
        dialog = choice();
        // By the time the dialog shows again, the stored 2 has been removed.
        assertFalse(SPStaticUtils.contains(key));
        dialog.findViewById(R.id.student_tv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted("the student home").getComponent().getClassName());
        assertEquals(1, SPStaticUtils.getInt(key));
    }
}
