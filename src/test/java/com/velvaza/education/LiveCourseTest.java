/*
 * Robolectric tests of the live-course screens, run against the test server reached through
 * `server`. They cover the home screen's live tab (listing, paging, refreshing and opening a
 * course), the details of a live course, and what tapping a session does for each session state.
 * They also cover a replay played in place, and buying a free or a paid live course. `home` must
 * run first: it logs a phone in, sets `main`, starts `AppConfigService` by hand and waits until
 * the config has loaded. `details` starts each details screen from `main`, and keeps only one such
 * screen alive at a time through `shown`. `tapSession` and `buy` then drive the screen that
 * `details` returned.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LiveRoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.ui.LiveRoomActivity;
import com.velvaza.education.dialog.BindBabyDialog;
import com.velvaza.education.dialog.BuyCursesDetailDialog;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.home.fragment.HomeLiveCoursesFragment;
import com.velvaza.education.ui.live.CursesLiveDetailsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The live tab, live course details, watching a session live or as a replay, buying a live course. */
@Config(qualifiers = "h1200dp")
public class LiveCourseTest extends AppTestBase {

    /**
     * Set by `home` and used by `details` as the `Activity` the details screen is started from, so
     * every test calls `home` before `details`.
     */
    private MainActivity main;
    /**
     * Controller of the details screen now open; it stays null until the first `details` call, and
     * each later call pauses, stops and destroys the one held here before replacing it.
     */
    private ActivityController<CursesLiveDetailsActivity> shown;

    /** The home screen as a logged-in parent sees it; its AppConfigService loads the config. */
    private MainActivity home(String phone) {
        login(phone);
        // `setup` drives the activity through create, start and resume, so the tabs and their
        // fragments exist when this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity binds AppConfigService (BIND_AUTO_CREATE); create it as the system would.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records the service the activity binds without creating it, so the Intent is
        // taken from the shadow application and its target checked before the service is built
        // from it.
        assertEquals(AppConfigService.class.getName(), service.getComponent().getClassName());
        // Only `create` is run on the service, and the wait below relies on that onCreate loading
        // the config from the server.
        Robolectric.buildService(AppConfigService.class, service).create();
        // `IM_SDK_APPID` turning non-empty is what marks the config as loaded; an empty value
        // means it has not arrived yet.
        await("the config", () -> !MyApplication.IM_SDK_APPID.isEmpty());
        return main;
    }

    /** Opens a live course's details as the app does, and waits for its sessions. */
    private CursesLiveDetailsActivity details(int curriculumId) {
        // A screen left open would hear the next screen's session taps too.
        if (shown != null) shown.pause().stop().destroy();
        // The screen is opened the way the app opens it: `instance` starts an Intent from `main`,
        // and that started Intent, not a hand-built one, is what the activity is built from.
        CursesLiveDetailsActivity.instance(main, curriculumId);
        shown = Robolectric.buildActivity(CursesLiveDetailsActivity.class, nextStarted("the details")).setup();
        CursesLiveDetailsActivity screen = shown.get();
        RecyclerView sessions = screen.findViewById(R.id.content_rv);
        // The sessions arrive from the server after `setup`, so the adapter starts empty and the
        // wait polls until it has at least one row.
        await("the sessions", () -> sessions.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Taps the session with this id in the details' list. */
    private void tapSession(CursesLiveDetailsActivity screen, int sessionId) {
        RecyclerView rv = screen.findViewById(R.id.content_rv);
        // The cast below assumes every row of the details list is a `SowingCulumVos`; a row of
        // another type would throw `ClassCastException` before any id is compared.
        List<?> rows = ((MultiItemTypeAdapter<?>) rv.getAdapter()).getDatas();
        for (int i = 0; i < rows.size(); i++) {
            if (((SowingCulumVos) rows.get(i)).getId() == sessionId) {
                // The row may lie off screen, and `findViewHolderForAdapterPosition` gives null
                // for a row that is not laid out, so the list is scrolled and the looper idled
                // first.
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Idling after the click lets its handlers (toast, started activity, requests) run
                // before the caller checks for them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row has this id; the test fails here rather than with a null
        // pointer.
        throw new AssertionError("no session " + sessionId);
    }

    @Test
    public void liveTabListsFeaturedLiveAndHistoryPagesRefreshesAndOpensDetails() {
        // Page 1 of the home `ViewPager` is the live tab, and idling lets the pager attach its
        // fragment.
        home(PARENT).<androidx.viewpager.widget.ViewPager>findViewById(R.id.home_vp).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = null;
        // If more than one `HomeLiveCoursesFragment` is attached, the last one found is used; if
        // none is, `tab` stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeLiveCoursesFragment) tab = f;
        }
        RecyclerView list = tab.getView().findViewById(R.id.list_rv);
        SmartRefreshLayout srl = tab.getView().findViewById(R.id.data_srl);
        // `rows` is the adapter's own data list, so the waits below see it change in place as
        // pages and refreshes arrive.
        List<?> rows = ((MultiItemTypeAdapter<?>) list.getAdapter()).getDatas();
        // The featured course, the 3 sessions to come, the history title and the first history page (4).
        await("the first page", () -> rows.size() == 9);
        // Row 0 wraps the featured course, id 101. Row 1, the first session to come, has live
        // status 2, while row 5, the first history row, has status 3.
        assertEquals(101, ((LiveIndexData) rows.get(0)).getIndexLive().getId());
        assertEquals(2, ((SowingCulumVos) rows.get(1)).getLiveStatus());
        assertEquals(main.getString(R.string.history_course), rows.get(4));
        assertEquals(3, ((SowingCulumVos) rows.get(5)).getLiveStatus());
        assertEquals(1, server.hits("/historyLive"));

        // Page 2 is the last one (3 more): no further page is asked for.
        assertTrue(srl.autoLoadMore(0, 1, 1f, false));
        await("the last page", () -> rows.size() == 12);
        // Page 2 only appends its 3 rows (9 + 3 = 12), so the history title is still present
        // exactly once.
        assertEquals(1, rows.stream().filter(main.getString(R.string.history_course)::equals).count());
        await("load-more ends", () -> !srl.isLoading());
        // Once the last page is in, the layout starts no more loads: `autoLoadMore` returns false
        // and the history endpoint stays at 2 hits.
        assertFalse(srl.autoLoadMore(0, 1, 1f, false));
        assertEquals(2, server.hits("/historyLive"));

        // Pull to refresh starts again from the index and history page 1.
        int index = server.hits("/liveIndex");
        assertTrue(srl.autoRefresh(0, 1, 1f, false));
        // The row count going back to 9, not to 21, shows the refresh replaced the list with the
        // index and history page 1 instead of appending.
        await("the refresh", () -> server.hits("/liveIndex") == index + 1 && rows.size() == 9);
        await("refresh ends", () -> !srl.isRefreshing());
        // Loading more works again after the refresh, so the no-more-pages state from page 2 was
        // cleared.
        assertTrue(srl.autoLoadMore(0, 1, 1f, false));
        await("page 2 again", () -> rows.size() == 12);

        // A session row opens its course's details.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1, the first session to come, belongs to course 101, which travels as the
        // `curriculumId` extra.
        Intent open = nextStarted("the details");
        assertEquals(CursesLiveDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("curriculumId", 0));
    }

    @Test
    public void detailsShowTheCourseAndItsSessions() {
        home(PARENT);
        CursesLiveDetailsActivity screen = details(101);
        assertEquals("每周直播，老师在线点评。", ((TextView) screen.findViewById(R.id.introduce_tv)).getText().toString());
        RecyclerView rv = screen.findViewById(R.id.content_rv);
        // Course 101's details list holds 8 rows with the server's data.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertTrue(screen.hasVod());
        // Opening 102 destroys 101's screen first. Course 102 has no recordings, so `hasVod` is
        // false.
        assertFalse(details(102).hasVod());
    }

    @Test
    public void sessionNotStartedLiveOrEndedWithoutRecordings() {
        home(PARENT);
        CursesLiveDetailsActivity screen = details(101);
        // Baseline, so that the live room's record shows as exactly one more hit.
        int records = server.hits("/saveLiveRecord");

        // Session 202 has not started yet: the tap gives only a toast and starts no activity.
        tapSession(screen, 202);
        awaitToast(screen.getString(R.string.the_live_broadcast_has_not_started));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Session 201 is live and opens `LiveRoomActivity`; the pull URL it is given ends with the
        // session id.
        tapSession(screen, 201);
        Intent room = nextStarted("the live room");
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        LiveRoomInfo info = (LiveRoomInfo) room.getSerializableExtra("liveRoomInfo");
        assertTrue(info.getPullURL().endsWith("/live/201.flv"));
        // The room posts that it is live: the watch record is saved.
        Robolectric.buildActivity(LiveRoomActivity.class, room).setup();
        await("the watch record", () -> server.hits("/saveLiveRecord") == records + 1);

        // An ended session of a course without recordings.
        CursesLiveDetailsActivity noVod = details(102);
        // Session 210 has ended, and course 102 has no recordings, so there is nothing to replay
        // and only the toast shows.
        tapSession(noVod, 210);
        awaitToast("暂无录播文件");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void endedSessionPlaysTheReplayAndLeavingSavesTheRecord() {
        home(PARENT);
        CursesLiveDetailsActivity screen = details(101);
        int records = server.hits("/saveVodRecord");
        // Session 203 has ended, and course 101 has recordings, so the replay plays in this
        // screen's `VideoView` rather than in a new activity.
        tapSession(screen, 203);
        VideoView video = screen.findViewById(R.id.video_view);
        // `String.valueOf` turns a not-yet-set URI into "null", so the check can run before the
        // video is set.
        await("the replay", () -> String.valueOf(shadowOf(video).getVideoURIString()).endsWith("replay203.mp4"));
        // The cover image is hidden once the replay plays.
        assertEquals(View.GONE, screen.findViewById(R.id.cover_iv).getVisibility());

        // Going back saves the replay record, and only then does the screen finish.
        screen.onBackPressed();
        await("the replay record", () -> server.hits("/saveVodRecord") == records + 1);
        await("the screen closes", screen::isFinishing);
    }

    @Test
    public void buyingAFreeLiveCourseBindsAChildAndAPaidOneStaysUnbought() {
        home("13800000003");
        CursesLiveDetailsActivity free = details(101);
        // Course 101 is free, so its order completes without payment: the bind-child dialog shows
        // and the buy control is hidden.
        buy(free);
        await("the bind dialog", () -> ShadowDialog.getLatestDialog() instanceof BindBabyDialog);
        await("bought", () -> free.findViewById(R.id.buy_tv).getVisibility() == View.GONE);

        CursesLiveDetailsActivity paid = details(102);
        // Baseline, so that this purchase shows as exactly one more order.
        int orders = server.hits("/applyLiveCurriculum");
        // Course 102 is paid. The order is placed, but no payment result follows, so no bind
        // dialog appears and the buy control stays visible.
        buy(paid);
        await("the order", () -> server.hits("/applyLiveCurriculum") == orders + 1);
        // Idling lets any dialog the order response would open show before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof BindBabyDialog);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.buy_tv).getVisibility());
    }

    /** Buy, then pay by WeChat in the pay sheet. */
    private void buy(CursesLiveDetailsActivity screen) {
        // The screen's buy control must open the `BuyCursesDetailDialog` sheet; any other latest
        // dialog fails the assert.
        screen.findViewById(R.id.buy_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BuyCursesDetailDialog);
        // The sheet's own `buy_tv`, looked up inside the dialog, opens the pay dialog.
        sheet.findViewById(R.id.buy_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is now the pay dialog, and `play_tv` in it confirms payment with the
        // way selected by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_tv).performClick();
    }
}
