/*
 * Robolectric tests of push messages. A notification delivered through `XGPushManager` is stored
 * by `PushDataManager` under the logged-in user's id, and only if it has custom content. The news
 * tab of `MainActivity` lists only that user's stored messages, newest first: a message of type 2
 * jumps to a screen, while type 1 opens `PushDetailActivity`. A clicked notification starts
 * `SplashActivity` and marks its message read. `JumpToPageUtils` maps jump types 1 to 5 to five
 * screens and starts nothing for an unknown type. `newsList` opens the tab the way the app does;
 * `message` builds stored messages, and `title` lays a list out to read a row.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushManager;
import com.velvaza.education.db.PushDataManager;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.home.SplashActivity;
import com.velvaza.education.ui.home.fragment.HomeNewFragment;
import com.velvaza.education.ui.live.CursesLiveDetailsActivity;
import com.velvaza.education.ui.push.PushDetailActivity;
import com.velvaza.education.ui.recording.RecordingCoursesListActivity;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.ui.webView.WebViewActivity;
import com.velvaza.education.utils.JumpToPageUtils;
import com.velvaza.education.utils.TimeUtil;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pushes shown and clicked, the news tab, message details and page jumps. */
public class MessagesTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The news tab's list, on MainActivity opened at tab 3 as the app opens it. */
    private RecyclerView newsList() {
        // The `pager` extra set to 3 selects the news tab; the fragment resumes after `setup`,
        // hence the wait for `HomeNewFragment` to be resumed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("pager", 3)).setup().get();
        await("the news tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeNewFragment && f.isResumed()));
        return main.findViewById(R.id.data_list_rv);
    }

    /**
     * Builds a message with content equal to the title plus " text", and jump type 1 with param
     * "2". In `JumpToPageUtils`, jump type 1 maps to `VideoCursesDetailsActivity`.
     */
    private static PushData message(long userId, String title, int type, long time) {
        PushData data = new PushData();
        data.setUserId(userId);
        data.setTitle(title);
        data.setContent(title + " text");
        data.setType(type);
        data.setJumpType(1);
        data.setJumpParam("2");
        data.setShowTime(new Date(time));
        return data;
    }

    /**
     * RecyclerView children exist only after a layout pass, so the list is measured with zero
     * (unspecified) specs and laid out at 1000x2000. `getChildAt(position)` matches the adapter
     * position only while the list sits at its top.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void aShownNotificationIsStoredAndTheNewsTabReloads() {
        // Shown while nobody is logged in: stored for no user, so no one's news tab lists it.
        MyApplication.setUserInfo(null);
        // Only custom content with a `msgId` and `type` is given, and no user is logged in at this
        // point.
        XGPushManager.deliverNotification(app, "Before", "login", "{\"msgId\":\"m0\",\"type\":1}");
        ShadowLooper.idleMainLooper();
        login(PARENT);
        RecyclerView list = newsList();
        // The "Before" message was stored for no user, so the parent's tab lists nothing.
        assertEquals(0, list.getAdapter().getItemCount());
        XGPushManager.deliverNotification(app, "Hello", "Class at 9", "{\"msgId\":\"m1\",\"type\":1,\"title\":\"Hello\",\"content\":\"Class at 9\"}");
        await("the reload", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Hello", title(list, 0));
        // The stored message carries user id 1, the id the messages for `PARENT` use in the next
        // test too.
        assertEquals(1, PushDataManager.queryUserAllPushData(app).get(0).getUserId());

        // Without custom content nothing is stored.
        XGPushManager.deliverNotification(app, "Plain", "no content", null);
        // A notification with null custom content is not stored, so the count stays at 1.
        ShadowLooper.idleMainLooper();
        assertEquals(1, PushDataManager.queryUserAllPushData(app).size());
    }

    @Test
    public void theNewsTabListsTheUsersMessagesNewestFirstAndOpensThem() {
        login(PARENT);
        // User 3's message is the newest, yet it is not listed. User 1's two messages sort by show
        // time: 1.75e12 ms comes before 1.7e12 ms.
        PushDataManager.insertPushData(app, message(1, "older", 1, 1_700_000_000_000L));
        PushDataManager.insertPushData(app, message(3, "someone else's", 1, 1_800_000_000_000L));
        PushDataManager.insertPushData(app, message(1, "newer", 2, 1_750_000_000_000L));
        RecyclerView list = newsList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("newer", title(list, 0));
        assertEquals("older", title(list, 1));

        // Row 0, "newer", is of type 2, so the click uses its jump type 1 and opens
        // `VideoCursesDetailsActivity` instead of the message.
        list.getChildAt(0).performClick(); // type 2 jumps
        assertEquals(VideoCursesDetailsActivity.class.getName(), nextStarted("the jump").getComponent().getClassName());
        // Idling finishes the first click's work before the second row is clicked.
        ShadowLooper.idleMainLooper();
        // Row 1, "older", is of type 1, so the click opens `PushDetailActivity` for the message.
        list.getChildAt(1).performClick();
        Intent detail = nextStarted("the message");
        assertEquals(PushDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PushDetailActivity.class, detail).setup().get();
        assertEquals("older", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("older text", ((TextView) screen.findViewById(R.id.des_tv)).getText().toString());
        String time = ((TextView) screen.findViewById(R.id.message_time_tv)).getText().toString();
        // The time text ends with a space and the weekday that `TimeUtil.dateToWeek` gives for the
        // show time; the text is passed as the failure message.
        assertTrue(time, time.endsWith(" " + TimeUtil.dateToWeek(new Date(1_700_000_000_000L))));
    }

    @Test
    public void aClickedNotificationIsMarkedReadAndOpensTheApp() {
        login(PARENT);
        String custom = "{\"msgId\":\"m2\",\"type\":1,\"title\":\"Hi\",\"content\":\"c\"}";
        XGPushManager.deliverNotification(app, "Hi", "c", custom);
        await("the stored message", () -> PushDataManager.queryUserAllPushData(app).size() == 1);
        // A newly stored message is unread, with read state 0.
        assertEquals(0, PushDataManager.queryUserAllPushData(app).get(0).getReadState());
        // The click starts `SplashActivity`, and the read state becomes 1 afterwards, hence the
        // wait.
        XGPushManager.deliverClick(app, "Hi", "c", custom, NotificationAction.clicked);
        assertEquals(SplashActivity.class.getName(), nextStarted("the app").getComponent().getClassName());
        await("the read mark", () -> PushDataManager.queryUserAllPushData(app).get(0).getReadState() == 1);
    }

    @Test
    public void eachJumpTypeOpensItsScreen() {
        // A bare `Activity` is enough as the context the jumps start from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Class<?>[] screens = {VideoCursesDetailsActivity.class, CursesLiveDetailsActivity.class,
                RecordingCoursesListActivity.class, MainActivity.class, WebViewActivity.class};
        // Type n must start `screens[n - 1]`: 1 gives `VideoCursesDetailsActivity` and 5 gives
        // `WebViewActivity`.
        for (int type = 1; type <= screens.length; type++) {
            JumpToPageUtils.jumpToPage(from, type, "title", "3");
            assertEquals(screens[type - 1].getName(), nextStarted("jump type " + type).getComponent().getClassName());
        }
        // Type 9 matches none of the five, so once the looper is idled, no activity has been
        // started.
        JumpToPageUtils.jumpToPage(from, 9, "title", "3");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
