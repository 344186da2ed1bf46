/*
 * Robolectric tests for the teacher side: the home list of offline then live classes, starting a
 * live room and its status reports, the avatar upload, signing children in for an offline class,
 * and saving children's works. Each test starts logged in as TEACHER. Lists are read through the
 * MultiItemTypeAdapter's data (rows), and rows are clicked after scrolling and idling (click).
 * Picture requests are answered by pick with a temporary file. Changes kept on the server, such as
 * sign-ins, live status and saved works, are checked by opening a fresh activity or by querying
 * the API directly.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LiveRoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.ui.LiveRoomActivity;
import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.entity.teacher.TeacherLiveList;
import com.velvaza.education.entity.teacher.TeacherOffLine;
import com.velvaza.education.http.service.ApiServer;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.home.TeacherMainActivity;
import com.velvaza.education.ui.teacher.TeacherChildAddWorksActivity;
import com.velvaza.education.ui.teacher.TeacherChildSignActivity;
import com.velvaza.education.widget.EmptyLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The teacher's home, live room, avatar, signing children in and their works. */
public class TeacherTest extends AppTestBase {

    @Before
    public void teacher() {
        // Every test in this class runs as the teacher.
        login(TEACHER);
    }

    @Test
    public void homeListsOfflineThenLiveClassesAndPullToRefreshReloads() {
        // The row order is a header string, the offline class 301, a second header string, then
        // only live classes starting with 201.
        TeacherMainActivity home = home();
        List<Object> rows = rows(home.findViewById(R.id.data_list_rv));
        assertEquals(home.getString(R.string.off_line_curses), rows.get(0));
        assertEquals(301, ((TeacherOffLine) rows.get(1)).getCourseId());
        assertEquals(home.getString(R.string.live_curses), rows.get(2));
        assertEquals(201, ((TeacherLiveList) rows.get(3)).getId());
        for (Object row : rows.subList(3, rows.size())) assertTrue(row instanceof TeacherLiveList);
        RecyclerView list = home.findViewById(R.id.data_list_rv);
        // Idling lets the list lay out its rows before a view holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The afternoon class shows its 24-hour time.
        assertEquals("14:30 上课", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.curses_time_tv));

        // The size is taken before the refresh. An equal size afterwards shows the reload replaced
        // the rows rather than appending to them.
        int size = rows.size(), loads = server.hits("/queryMyLiveList");
        ((SmartRefreshLayout) home.findViewById(R.id.data_srl)).autoRefresh();
        // The refresh is driven by 2 seconds of idle main looper before the new answer is awaited.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await("the reload", () -> server.hits("/queryMyLiveList") > loads && rows(home.findViewById(R.id.data_list_rv)).size() == size);
        assertEquals(home.getString(R.string.off_line_curses), rows(home.findViewById(R.id.data_list_rv)).get(0));
    }

    @Test
    public void liveClassStartsTheRoomWhichReportsLiveThenEndedAndAnEndedClassSaysSo() {
        // The config as the program loads it: the service the splash starts, once a user is logged in.
        Robolectric.buildService(AppConfigService.class).create();
        // The home is opened only once the service has filled IM_SDK_APPID.
        await("the IM app id", () -> !MyApplication.IM_SDK_APPID.isEmpty());
        TeacherMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.data_list_rv);

        // Seed session 201 is live (status 2): the room opens for it.
        confirmStart(list, 201);
        Intent room = nextStarted("the live room of 201");
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());

        // Session 209 has not started (status 1): its room opens and reports going live, then ending.
        confirmStart(list, 209);
        room = nextStarted("the live room of 209");
        // The room intent carries a serializable LiveRoomInfo with the session's name, an rtmp
        // push URL and the teacher's name.
        LiveRoomInfo info = (LiveRoomInfo) room.getSerializableExtra("liveRoomInfo");
        assertEquals("第2讲 画竹子", info.getRoomName());
        assertTrue(info.getPushURL().startsWith("rtmp://"));
        assertEquals("王老师", info.getUserName());
        // Opening the room screen must report the session as live (status 2); finishing and
        // destroying it must report it ended (status 0). Both are read back from the server.
        ActivityController<LiveRoomActivity> roomScreen = Robolectric.buildActivity(LiveRoomActivity.class, room).setup();
        await("the session going live", () -> status(209) == 2);
        roomScreen.get().finish();
        roomScreen.pause().stop().destroy();
        await("the session ending", () -> status(209) == 0);

        // Now ended, the server answers status 0: a message, and no room.
        confirmStart(list, 209);
        awaitToast("直播已结束");
        // No room must be started for the ended session, so the shadow has no next started
        // activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Session 201 ends elsewhere before its room goes live: the refused report is sent again
        // three times, then shown.
        confirmStart(list, 201);
        room = nextStarted("the live room of 201 again");
        // The test itself ends session 201 on the server after the room intent exists but before
        // the room opens.
        ApiServer.getTeacherRequest().changeLiveCurriculumStatus(201, 0).toBlocking().first();
        int reports = server.hits("/changeLiveCurriculumStatus");
        // Toasts are reset so awaitToast can only match the message from this attempt.
        ShadowToast.reset();
        Robolectric.buildActivity(LiveRoomActivity.class, room).setup();
        awaitToast("直播已结束");
        // Four more reports are expected: the first refused one plus the three resends, for
        // example a count of 10 becomes 14.
        assertEquals(reports + 4, server.hits("/changeLiveCurriculumStatus"));
    }

    @Test
    public void avatarMenuPicksAPictureAndTheStoredUserGetsTheUploadedPortrait() throws Exception {
        TeacherMainActivity home = home();
        String before = MyApplication.getUserInfo().getPortrait();
        // Rebuilding the options menu and idling fills the toolbar menu before its first item is
        // triggered.
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.Menu menu = ((EmptyLayout) home.findViewById(R.id.empty_layout)).getToolbar().getMenu();
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        // The avatar item starts a picture request with request code 1, and the uploaded portrait
        // path must start with "upload/".
        pick(home, 1);
        await("the new portrait", () -> !before.equals(MyApplication.getUserInfo().getPortrait()));
        assertTrue(MyApplication.getUserInfo().getPortrait().startsWith("upload/"));
    }

    @Test
    public void signingChildrenIn() {
        TeacherMainActivity home = home();
        // Row 1 is the offline class 301, which opens the sign-in screen.
        click(home.findViewById(R.id.data_list_rv), 1);
        Intent intent = nextStarted("the sign-in screen");
        TeacherChildSignActivity sign = Robolectric.buildActivity(TeacherChildSignActivity.class, intent).setup().get();
        RecyclerView list = sign.findViewById(R.id.data_list_rv);
        await("the children", () -> rows(list).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明", text(first, R.id.baby_name_tv));
        // The age is computed from a fixed birth date and today, so the expected text stays right
        // as time passes.
        assertTrue(text(first, R.id.baby_birthday_tv).startsWith(Period.between(LocalDate.of(2018, 5, 1), LocalDate.now()).getYears() + "岁"));
        // An unsigned child's check-in mark is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.check_in_tv).getVisibility());

        // None selected: null, the presenter's message.
        sign.findViewById(R.id.sign_btn).performClick();
        awaitToast("请先选择要签到的孩子");
        // Tapping the first child selects it; signing signs it alone.
        click(list, 0);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sign_iv).isSelected());
        sign.findViewById(R.id.sign_btn).performClick();
        // Only the selected first child gets sign 1; the second stays 0.
        await("the first signed", () -> ((OfflineBabies) rows(list).get(0)).getSign() == 1);
        assertEquals(0, ((OfflineBabies) rows(list).get(1)).getSign());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_in_tv).getVisibility());
        // The server keeps it; the other two are signed together.
        TeacherChildSignActivity again = Robolectric.buildActivity(TeacherChildSignActivity.class, intent).setup().get();
        RecyclerView list2 = again.findViewById(R.id.data_list_rv);
        await("the children again", () -> rows(list2).size() == 3 && ((OfflineBabies) rows(list2).get(0)).getSign() == 1);
        // Selecting both remaining children and signing once signs them together.
        click(list2, 1);
        click(list2, 2);
        again.findViewById(R.id.sign_btn).performClick();
        await("all signed", () -> ((OfflineBabies) rows(list2).get(2)).getSign() == 1);
        // All signed: "", the presenter's message.
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.sign_btn).performClick();
        awaitToast("所有的孩子已经签到完毕");

        // The works button carries the class id, 301, to the works screen.
        again.findViewById(R.id.works_btn).performClick();
        Intent works = nextStarted("the works screen");
        assertEquals(TeacherChildAddWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(301, works.getIntExtra("classId", -1));
    }

    @Test
    public void childrensWorks() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The works screen is started for class 301 from a blank activity.
        TeacherChildAddWorksActivity.instance(from, 301);
        Intent intent = nextStarted("the works screen");
        TeacherChildAddWorksActivity works = Robolectric.buildActivity(TeacherChildAddWorksActivity.class, intent).setup().get();
        RecyclerView list = works.findViewById(R.id.data_list_rv);
        await("a row per child", () -> rows(list).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The row object is kept because edits and the upload are written into it; later
        // assertions read it directly.
        ChildWorkData row = (ChildWorkData) rows(list).get(0);

        // A new row without a comment, then without a picture: the presenter's messages.
        EditText comment = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_et);
        // The comment field has focus while saving with it empty, and the empty-comment message
        // must leave no loading dialog showing.
        comment.requestFocus();
        works.findViewById(R.id.save_btn).performClick();
        awaitToast("评语不能为空！！");
        assertFalse(loading());
        comment.requestFocus();
        comment.setText("画得真好");
        // Idling after setText lets the text reach the row object, as the getSendWord check shows.
        shadowOf(Looper.getMainLooper()).idle();
        works.findViewById(R.id.save_btn).performClick();
        awaitToast("作品图片不能为空");
        assertEquals("画得真好", row.getSendWord());

        // Tapping the picture picks one; the upload's answer goes in that row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.work_iv).performClick();
        pick(works, 0);
        await("the uploaded picture", () -> row.getImg() != null && row.getImg().startsWith("upload/"));
        shadowOf(Looper.getMainLooper()).idle();
        int saves = server.hits("/saveProduction");
        works.findViewById(R.id.save_btn).performClick();
        // Saving one row sends a single /saveProduction request and shows the saved message.
        await("the row saved", () -> server.hits("/saveProduction") > saves);
        awaitToast("保存成功");

        // A comment on the second row, then saving all.
        EditText comment2 = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_et);
        comment2.requestFocus();
        comment2.setText("很有创意");
        shadowOf(Looper.getMainLooper()).idle();
        // Save-all sends the /saveProductions request, which must also carry the second row's new
        // comment.
        works.findViewById(R.id.save_all_btn).performClick();
        await("all saved", () -> server.hits("/saveProductions") > 0);

        TeacherChildAddWorksActivity again = Robolectric.buildActivity(TeacherChildAddWorksActivity.class, intent).setup().get();
        RecyclerView list2 = again.findViewById(R.id.data_list_rv);
        // The wait needs the second row's id to be set, which marks it as saved on the server. The
        // first row must keep its comment and uploaded picture.
        await("the saved works", () -> rows(list2).size() == 3 && ((ChildWorkData) rows(list2).get(1)).getId() != null);
        ChildWorkData saved = (ChildWorkData) rows(list2).get(0);
        assertNotNull(saved.getId());
        assertEquals("画得真好", saved.getSendWord());
        assertEquals(row.getImg(), saved.getImg());
        assertEquals("很有创意", ((ChildWorkData) rows(list2).get(1)).getSendWord());
    }

    private static TeacherMainActivity home() {
        TeacherMainActivity home = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        // More than 3 rows means both headers and at least one class of each kind have arrived.
        await("both lists", () -> rows(home.findViewById(R.id.data_list_rv)).size() > 3);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(RecyclerView list) {
        // The unchecked cast holds because every list here uses a MultiItemTypeAdapter. Header
        // rows are Strings and the others are entity objects.
        return ((MultiItemTypeAdapter<Object>) list.getAdapter()).getDatas();
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling and idling make sure the row has a bound, laid-out holder before the click.
        // The second idle runs the work the click posts.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** Taps the live session's row and answers the question with the right button (yes). */
    private static void confirmStart(RecyclerView list, int session) {
        List<Object> rows = rows(list);
        // Every live row with the session's id is clicked; the confirmation dialog is then read
        // from the latest shown dialog.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof TeacherLiveList && ((TeacherLiveList) rows.get(i)).getId() == session) click(list, i);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否开始直播？", text(dialog.getWindow().getDecorView(), R.id.content_tv));
        dialog.findViewById(R.id.right_tv).performClick();
    }

    /** The session's status as the server answers the push-URL request (0 once ended). */
    private static int status(int session) {
        // Blocks on the push-URL request and returns the live status from its answer.
        return ApiServer.getTeacherRequest().queryLivePushUrl(session).toBlocking().first().getData().getLiveStatus();
    }

    /** Answers the activity's pending picture request with a picked file. */
    private static void pick(Activity activity, int requestCode) throws Exception {
        // The pending request must carry the expected request code and be an ACTION_GET_CONTENT
        // intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent request = started.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File picture = File.createTempFile("picked", ".jpg");
        // A few bytes are written to a temporary .jpg file, and its file Uri is returned as the
        // picked result with RESULT_OK.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
