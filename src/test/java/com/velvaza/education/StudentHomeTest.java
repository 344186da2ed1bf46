/*
 * Robolectric tests for the student home, a five-tab ViewPager: the tabs' look and switching, the
 * coupon card dialog, the recorded course tab, the outstanding works page and the "my" web page
 * with its back handling and share reward. homeController opens the home the way the splash does.
 * It starts AppConfigService only while H5_SERVER is still empty, calls MainActivity.instance from
 * a blank activity, and builds MainActivity from the intent that start produced. Tab fragments are
 * reached through the pager's adapter. clickItem measures and lays out a list first so its view
 * holders exist. Results are checked against the test server's hit counts and seeded data.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvaza.education.dialog.CardReceiveDialog;
import com.velvaza.education.entity.user.LoginData;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.service.ApiServer;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.recording.RecordingCoursesListActivity;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.ui.recording.VideoIntroduceActivity;
import com.velvaza.education.ui.webView.WebViewFragment;
import com.velvaza.education.widget.EmptyLayout;
import com.velvaza.education.widget.mi.ImgTextTransitionPagerTabLayoutItemView;
import com.velvaza.education.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The student home: tabs, coupon cards, recorded courses, outstanding works and the "my" page. */
public class StudentHomeTest extends AppTestBase {

    @Test
    public void tabsShowTheirStateAndSwitchThePager() {
        login(PARENT);
        // The controller is kept rather than just the activity, so a new intent can be delivered
        // to this same instance at the end of the test.
        ActivityController<MainActivity> open = homeController(2);
        MainActivity home = open.get();
        ViewPager pager = home.findViewById(R.id.home_vp);
        assertEquals(2, pager.getCurrentItem());
        List<ImgTextTransitionPagerTabLayoutItemView> tabs = new ArrayList<>();
        collect(home.findViewById(R.id.home_mi), ImgTextTransitionPagerTabLayoutItemView.class, tabs);
        // The five tab views are found by a recursive walk of the tab layout; index 4 is the "my"
        // tab.
        assertEquals(5, tabs.size());
        assertEquals(home.getString(R.string.my), text(tabs.get(4)));
        // A selected tab has black text (0xFF000000) and its active icon; an unselected one has
        // 0xFF404040 text and its normal icon.
        assertTab(tabs.get(2), true, R.mipmap.ic_outstanding_works);
        assertTab(tabs.get(1), false, R.mipmap.ic_live_courses_nomal);

        tabs.get(1).performClick();
        // The pager moves after the click rather than inside it, so the test polls.
        await("tab 1", () -> pager.getCurrentItem() == 1);
        assertTab(tabs.get(1), true, R.mipmap.ic_live_courses);
        assertTab(tabs.get(2), false, R.mipmap.ic_outstanding_works_normal);

        // The open home is singleTask: instance(pager, …) from a screen above reaches it as a new intent.
        tabs.get(0).performClick();
        // Tab 0 is clicked first so that landing on tab 1 can only come from the new intent
        // carrying pager 1.
        MainActivity.instance(1, Robolectric.buildActivity(Activity.class).setup().get());
        open.newIntent(nextStarted("the home again"));
        await("tab 1 again", () -> pager.getCurrentItem() == 1);
    }

    @Test
    public void cardsAreClaimedOneByOneAndAUserWithNoneGetsNoDialog() {
        // A freshly registered phone is used so there are still unclaimed cards to offer.
        newUser("13700000005");
        home(0);
        await("the card dialog", () -> !cardDialogs().isEmpty() && cardDialogs().get(0).isShowing());
        Dialog dialog = cardDialogs().get(0);
        TextView title = dialog.findViewById(R.id.card_title_tv);
        assertEquals("新人礼券", title.getText().toString());
        // Claiming a card keeps the same dialog open and swaps its title to the next card. After
        // the last claim the dialog closes and getMyCard answers an empty list.
        dialog.findViewById(R.id.get_tv).performClick();
        await("the next card", () -> "开学季代金券".equals(title.getText().toString()));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.get_tv).performClick();
        await("the dialog to close after the last card", () -> !dialog.isShowing());
        assertTrue(ApiServer.getRequest().getMyCard().toBlocking().first().getData().isEmpty());

        // Everything claimed: the next home screen asks again and shows no dialog.
        int asked = server.hits("/getMyCard"), toasts = ShadowToast.shownToastCount();
        // The second home must ask for the cards again even though none are left.
        home(0);
        await("the cards asked again", () -> server.hits("/getMyCard") > asked);
        // Nothing appears to wait for when the answer is empty, so the test lets 500 ms of wall
        // time pass instead.
        long settled = System.currentTimeMillis() + 500;
        await("the answer", () -> System.currentTimeMillis() > settled);
        // The shown-dialog list keeps the first card dialog, so a count of 1 means no new one, and
        // an unchanged toast count means no error was shown.
        assertEquals(1, cardDialogs().size());
        assertEquals("no error shown", toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void recordedCourseHomeFillsAndOpensTypesCoursesAndTheVideo() {
        login(PARENT);
        MainActivity home = home(0);
        View tab = fragment(home, 0).getView();
        LinearLayout types = tab.findViewById(R.id.types_ll);
        RecyclerView courses = tab.findViewById(R.id.courses_rv);
        // The wait ends only when every part of the seeded index is drawn: 3 types, 4 courses, 2
        // small images and 1 bottom image.
        await("the index", () -> types.getChildCount() == 3 && courses.getAdapter().getItemCount() == 4
                && ((LinearLayout) tab.findViewById(R.id.smail_imgs_ll)).getChildCount() == 2
                && ((LinearLayout) tab.findViewById(R.id.bottom_imgs_ll)).getChildCount() == 1);
        assertEquals(2, ((LinearLayout) tab.findViewById(R.id.banner_ll)).getChildCount());
        assertEquals("平台介绍", ((TextView) tab.findViewById(R.id.home_vod_tv)).getText().toString());

        int asked = server.hits("/queryCurriculumIndex");
        ((SmartRefreshLayout) tab.findViewById(R.id.data_srl)).autoRefresh();
        await("the reload", () -> server.hits("/queryCurriculumIndex") > asked);

        // The first type's view opens its list with the type's title and classId 1.
        types.getChildAt(0).performClick();
        Intent list = nextStarted("the type's list");
        assertEquals(RecordingCoursesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("绘画", list.getStringExtra("title"));
        assertEquals(1, list.getIntExtra("classId", -1));

        // Idling lets pending list updates finish before the course row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(courses, 0);
        Intent details = nextStarted("the course");
        assertEquals(VideoCursesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("curriculumId", -1));

        tab.findViewById(R.id.home_vod_fl).performClick();
        Intent video = nextStarted("the home video");
        assertEquals(VideoIntroduceActivity.class.getName(), video.getComponent().getClassName());
        // The intro video's URI is the file prefix from the config plus "intro.mp4".
        VideoIntroduceActivity player = Robolectric.buildActivity(VideoIntroduceActivity.class, video).setup().get();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(MyApplication.getPrefix() + "intro.mp4", shadowOf(videoView).getVideoURIString());
        // The test fires the prepared callback itself with a null player, and the screen is
        // expected to start playback in response.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void aTypesListShowsPageZeroOfThatTypeInTwoColumns() {
        login(PARENT);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A blank activity serves as the launcher; the list opens for type 2 with the title passed
        // here.
        RecordingCoursesListActivity.instance(from, "手工", 2);
        RecordingCoursesListActivity screen = Robolectric.buildActivity(RecordingCoursesListActivity.class,
                nextStarted("the list")).setup().get();
        assertEquals("手工", String.valueOf(((EmptyLayout) screen.findViewById(R.id.empty_layout)).getToolbar().getTitle()));
        RecyclerView list = screen.findViewById(R.id.data_list_rv);
        await("the courses", () -> list.getAdapter().getItemCount() > 0);
        // The list uses a two-column grid, and the seed has exactly two courses of type 2.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Type 2 holds courses 4 and 5 only.
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("折纸手工", text(list.getChildAt(0).findViewById(R.id.curses_title_tv)));
        // Position 1 is course 5, the second course of type 2.
        clickItem(list, 1);
        assertEquals(5, nextStarted("the details").getIntExtra("curriculumId", -1));
    }

    @Test
    public void outstandingWorksShowTheServersHtmlAndReload() {
        login(PARENT);
        MainActivity home = home(2);
        View tab = fragment(home, 2).getView();
        // The works tab loads the server's HTML as data rather than by URL, so the test reads the
        // shadow's last loadDataWithBaseURL call.
        ShadowWebView web = shadowOf((WebView) tab.findViewById(R.id.webView));
        await("the works", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("色彩大胆，构图完整。"));

        int asked = server.hits("/queryExcellentWork");
        ((SmartRefreshLayout) tab.findViewById(R.id.data_srl)).autoRefresh();
        await("the reload", () -> server.hits("/queryExcellentWork") > asked);
    }

    @Test
    public void myPageLoadsWithTheTokenHidesTheBarDeeperGoesBackAndSharesThePage() {
        UserInfo user = login(PARENT);
        MainActivity home = home(4);
        WebViewFragment my = (WebViewFragment) fragment(home, 4);
        WebView webView = my.getView().findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // The page URL is H5_SERVER plus "/me/home" with the user's token as a query parameter.
        String first = MyApplication.H5_SERVER + "/me/home?token=" + user.getToken();
        assertEquals(first, web.getLastLoadedUrl());

        // The page engine's part: it records each page shown and tells the client.
        View bar = home.findViewById(R.id.home_bottom_fl);
        // The first page keeps the bottom bar; any deeper page hides it.
        show(webView, first);
        assertEquals(View.VISIBLE, bar.getVisibility());
        String deeper = MyApplication.H5_SERVER + "/me/orders?token=" + user.getToken();
        show(webView, deeper);
        assertEquals(View.GONE, bar.getVisibility());

        int shared = server.hits("/shareGetCard");
        // A share response with errCode 0, passed to WXEntryActivity.onResp, must lead to a
        // shareGetCard request and the reward toast.
        SendMessageToWX.Resp shareDone = new SendMessageToWX.Resp();
        shareDone.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(shareDone);
        await("the share card asked", () -> server.hits("/shareGetCard") > shared);
        awaitToast("获取到分享有礼券卡券");

        // The first back press goes back once in the web view, to the first page, and keeps the
        // home open. The second, already on the first page, finishes the home.
        home.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(first, webView.getUrl());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /* -------------------------------------------------------------------------------- */

    private static MainActivity home(int pager) {
        return homeController(pager).get();
    }

    /** Opens the home as the splash does: the config service already running, then MainActivity.instance. */
    private static ActivityController<MainActivity> homeController(int pager) {
        // An empty H5_SERVER means the config has not been loaded in this test yet. The service is
        // started once and awaited, and a second home in the same test skips this step.
        if (MyApplication.H5_SERVER.isEmpty()) {
            Robolectric.buildService(AppConfigService.class).create();
            await("the config", () -> !MyApplication.H5_SERVER.isEmpty());
        }
        // The start is made from a blank activity, and the started intent is replayed into
        // MainActivity, so the pager extra arrives as it does in the app.
        MainActivity.instance(pager, Robolectric.buildActivity(Activity.class).setup().get());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextStarted("the home")).setup();
        // Idling after setup lets the pager and its first fragments settle before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Registers a new phone through the server's SMS login, as a first-time user. */
    private static void newUser(String phone) {
        // The captcha is not guessed: the test server reports the last code it issued for the
        // phone.
        ApiServer.getRequest().sendCaptcha("1", phone).toBlocking().first();
        LoginData form = new LoginData();
        form.setPhone(phone);
        form.setCaptcha(server.lastCaptcha(phone));
        // A UserInfo holding only the new token is stored first so the queryUser request can be
        // made as the new user. Its answer then replaces it with the full user.
        UserInfo info = new UserInfo();
        info.setToken(ApiServer.getRequest().loginAndRegister(form).toBlocking().first().getData());
        MyApplication.setUserInfo(info);
        MyApplication.setUserInfo(ApiServer.getRequest().queryUser().toBlocking().first().getData());
    }

    private static Fragment fragment(MainActivity home, int tab) {
        // The item is taken from the pager adapter through instantiateItem and cast to Fragment;
        // callers then read its view.
        return (Fragment) ((ViewPager) home.findViewById(R.id.home_vp)).getAdapter().instantiateItem(home.findViewById(R.id.home_vp), tab);
    }

    private static List<Dialog> cardDialogs() {
        List<Dialog> cards = new ArrayList<>();
        // The shown-dialog list builds up over the whole test, so the result includes dialogs that
        // are already closed, in the order they were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CardReceiveDialog) cards.add(d);
        return cards;
    }

    private static void show(WebView webView, String url) {
        // Adding the history entry and calling the client's doUpdateVisitedHistory by hand stands
        // in for the page engine. The idle then lets the screen react.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, url, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(RecyclerView list, int position) {
        // The list gets an exact width of 1080 and an unbounded height so every row is laid out.
        // Without a layout, findViewHolderForAdapterPosition has no holder to give back.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void assertTab(ImgTextTransitionPagerTabLayoutItemView tab, boolean selected, int img) {
        // Child 1 of a tab view is its text and child 0 its image; the icon is checked by the
        // resource id the drawable was made from.
        TextView text = (TextView) tab.getChildAt(1);
        assertEquals(selected ? 0xFF000000 : 0xFF404040, text.getCurrentTextColor());
        assertEquals(img, shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        // The walk is depth-first and does not go inside a view that already matches.
        if (type.isInstance(view)) out.add(type.cast(view));
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static String text(View view) {
        List<TextView> texts = new ArrayList<>();
        collect(view, TextView.class, texts);
        // Returns the first TextView found depth-first; a view with none fails with an index
        // error.
        return texts.get(0).getText().toString();
    }
}
