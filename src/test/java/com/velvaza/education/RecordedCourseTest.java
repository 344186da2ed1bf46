/*
 * Robolectric tests of `VideoCursesDetailsActivity` against the test server. They cover what the
 * details show, playing contents and the play record, the coupon, buying through
 * `BuyCursesDetailDialog` and then `CursesPayDialog`, binding a child, sharing to WeChat and
 * claiming course cards. `open` starts the screen the way the app does and waits for its content
 * list. `row` and `awaitDialog` idle or poll the main looper until a row or dialog is ready.
 * `recordWeChat` swaps `MyApplication.weChatApi` for a proxy that records sent requests, and
 * `PayResults` collects the `AppPayRetult` events posted on the default `EventBus`. WeChat's pay
 * and share results are simulated by posting `AppPayRetult` and `ShareData` to `EventBus`.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velvaza.education.constant.HttpConstant;
import com.velvaza.education.dialog.BindBabyDialog;
import com.velvaza.education.dialog.BuyCursesDetailDialog;
import com.velvaza.education.dialog.CardReceiveDialog;
import com.velvaza.education.dialog.CursesPayDialog;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.share.ShareData;
import com.velvaza.education.http.service.ApiServer;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.ui.webView.WebViewActivity;
import com.velvaza.education.utils.AppPayRetult;
import com.velvaza.education.widget.EmptyLayout;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The recorded course's details, playing, play record, coupon, buying and paying, binding a child, share, cards. */
@Config(qualifiers = "w360dp-h760dp")
public class RecordedCourseTest extends AppTestBase {

    /** Opens the details as the app does: instance(activity, id), then the started Intent. */
    private static VideoCursesDetailsActivity open(int curriculumId) {
        // A bare activity serves as the context `instance` starts the details from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCursesDetailsActivity.instance(from, curriculumId);
        VideoCursesDetailsActivity screen = Robolectric.buildActivity(VideoCursesDetailsActivity.class, nextStarted("details")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.content_rv);
        await("the details", () -> rows.getAdapter().getItemCount() > 0);
        // This runs the main-looper tasks due within the next 100 ms, so that work the screen
        // posts with a short delay after loading has run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return screen;
    }

    private static String text(View root, int id) {
        // `String.valueOf` turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Lays the list out and gives a row. */
    private static View row(RecyclerView list, int position) {
        // Idling lets the list lay out; a position still not laid out gives a null holder, and the
        // next line then throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog now showing, once it is of this class. */
    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        // Both checks are needed: the latest dialog can be of the right class yet already
        // dismissed.
        await(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Keeps what the app sends to WeChat and hands it on to the real API. */
    private static List<BaseReq> recordWeChat() {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        // The current API is captured before the swap, so the proxy forwards to it rather than to
        // itself.
        IWXAPI real = MyApplication.weChatApi;
        MyApplication.weChatApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            // Only `sendReq` requests are recorded, but every call, `sendReq` included, is still
            // passed on and its result returned.
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.invoke(real, args);
        });
        return sent;
    }

    /**
     * A subscriber for `AppPayRetult` events; it receives them only while registered on
     * `EventBus`.
     */
    public static class PayResults {
        /**
         * A `CopyOnWriteArrayList`, so the test can read it while delivery adds to it.
         */
        final List<AppPayRetult> got = new CopyOnWriteArrayList<>();

        /**
         * With the default thread mode, `EventBus` calls this on the thread that posted the event.
         */
        @Subscribe
        public void on(AppPayRetult result) {
            got.add(result);
        }
    }

    @Test
    public void detailsShowTitleCoverIntroductionPriceAndContents() {
        login(PARENT);
        VideoCursesDetailsActivity screen = open(5);
        // The title sits on the `EmptyLayout`'s toolbar, so it is read there rather than from the
        // activity's action bar.
        Toolbar toolbar = ((EmptyLayout) screen.findViewById(R.id.empty_layout)).getToolbar();
        assertEquals("黏土创作", String.valueOf(toolbar.getTitle()));
        assertEquals("捏出自己的小世界。", text(screen.getWindow().getDecorView(), R.id.introduce_tv));
        assertEquals("¥99.00", text(screen.getWindow().getDecorView(), R.id.price_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cover_iv).getVisibility());
        RecyclerView rows = screen.findViewById(R.id.content_rv);
        // Course 5 has 2 contents, and row 0 is its first lesson.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("第1课 揉搓压", text(row(rows, 0), R.id.row_title_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buy_tv).getVisibility());
    }

    /** A free content plays from its VodId's URL; a paid one of a course not bought is refused; leaving records the play. */
    @Test
    public void contentPlaysPaidOneIsRefusedAndLeavingRecordsThePlay() {
        login(PARENT);
        VideoCursesDetailsActivity screen = open(5);
        VideoView video = screen.findViewById(R.id.video_view);
        RecyclerView rows = screen.findViewById(R.id.content_rv);
        // Row 0 is a free content, and its video URI is the server base plus "/files/lesson" plus
        // the VodId 51 plus ".mp4".
        row(rows, 0).performClick();
        await("the video", () -> shadowOf(video).getVideoURIString() != null);
        assertEquals(server.baseUrl() + "/files/lesson51.mp4", shadowOf(video).getVideoURIString());
        // The loading text shows while the video prepares, and the cover is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_loading_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cover_iv).getVisibility());

        // Row 1 is paid and course 5 is not bought, so a toast refuses it and the video URI stays
        // on lesson 51.
        row(rows, 1).performClick();
        awaitToast("请先购买课程");
        assertEquals(server.baseUrl() + "/files/lesson51.mp4", shadowOf(video).getVideoURIString());

        int records = server.hits("/api/recordPlay");
        // Going back records the play once, and the server then gives 51, the content played, as
        // the course's last content.
        screen.onBackPressed();
        await("the screen closing", screen::isFinishing);
        assertEquals(records + 1, server.hits("/api/recordPlay"));
        // The server is queried through `ApiServer`'s observable; `toBlocking().first()` waits for
        // its single response.
        assertEquals(Integer.valueOf(51), ApiServer.getRequest().queryVodCurriculumDetail("5").toBlocking().first().getData().getLastContentId());
    }

    /**
     * The best card shows as the coupon; a free course's order needs no payment: the course reloads as
     * bought, its paid content plays, and the child picked is bound to it.
     */
    @Test
    public void freeCourseIsBoughtWithoutPaymentItsPaidContentPlaysAndAChildIsBound() {
        login("13800000003");
        // This account draws cards 2 and then 1 before the course opens, and the best of them
        // shows as a 20.00 coupon.
        for (int id : new int[]{2, 1}) {
            CardData card = new CardData();
            card.setId(id);
            // Each draw blocks until the server answers, so both cards exist before `open`.
            ApiServer.getRequest().drawCard(card).toBlocking().first();
        }
        VideoCursesDetailsActivity screen = open(1);
        TextView coupon = screen.findViewById(R.id.coupon_tv);
        await("the coupon", () -> coupon.getVisibility() == View.VISIBLE);
        // The coupon line waits because the card data arrives after the details have.
        assertEquals("优惠券抵扣20.00元", coupon.getText().toString());

        screen.findViewById(R.id.buy_tv).performClick();
        BuyCursesDetailDialog buy = awaitDialog(BuyCursesDetailDialog.class);
        View sheet = buy.getWindow().getDecorView();
        await("purchase notes", () -> text(sheet, R.id.purchase_notes_connect_tv).startsWith("1. 课程购买后可反复观看"));
        assertEquals("儿童创意绘画入门", text(sheet, R.id.curses_title_tv));
        // The course price is 0.00 and the coupon 20.00, so the amount to pay is 0.00.
        assertEquals("¥0.00", text(sheet, R.id.curses_price_tv));
        assertEquals("20.00元", text(sheet, R.id.curses_coupon_tv));
        assertEquals("实付：¥0.00", text(sheet, R.id.out_curses_price_tv));
        // The address control starts a page whose `url` extra is the H5 server plus the
        // address-list path.
        sheet.findViewById(R.id.address_tv).performClick();
        assertEquals(MyApplication.H5_SERVER + HttpConstant.H5_ADDRESS_LIST, nextStarted("addresses").getStringExtra("url"));

        sheet.findViewById(R.id.buy_tv).performClick();
        CursesPayDialog pay = awaitDialog(CursesPayDialog.class);
        assertEquals("¥0.00", text(pay.getWindow().getDecorView(), R.id.piace_tv));
        // With nothing to pay, confirming completes the order: the bind dialog shows and the
        // course reloads as bought.
        pay.findViewById(R.id.play_tv).performClick();

        BindBabyDialog bind = awaitDialog(BindBabyDialog.class);
        await("bought", () -> screen.findViewById(R.id.buy_tv).getVisibility() == View.GONE);
        RecyclerView babies = bind.findViewById(R.id.baby_rv);
        // This account has exactly one child.
        await("the child", () -> babies.getAdapter().getItemCount() == 1);
        View child = row(babies, 0);
        assertEquals("乐乐", text(child, R.id.row_title_tv));
        int binds = server.hits("/api/curriculumBindBaby");
        // Clicking the child sends exactly one bind request, and its success gives the toast.
        child.performClick();
        awaitToast("绑定孩子成功");
        assertEquals(binds + 1, server.hits("/api/curriculumBindBaby"));

        VideoView video = screen.findViewById(R.id.video_view);
        // Now that the course is bought, paid row 1 plays lesson 12.
        row(screen.findViewById(R.id.content_rv), 1).performClick();
        await("the paid content", () -> (server.baseUrl() + "/files/lesson12.mp4").equals(shadowOf(video).getVideoURIString()));
    }

    @Test
    public void withNoChildTheBindDialogOffersToAddOne() {
        login(TEACHER);
        // The `TEACHER` account has no child, so the dialog opened directly offers to add one.
        VideoCursesDetailsActivity screen = open(4);
        screen.showBindBabyDialog();
        BindBabyDialog bind = awaitDialog(BindBabyDialog.class);
        View add = bind.findViewById(R.id.add_child_tv);
        await("no child", () -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The add control starts a page whose `url` extra is the H5 server plus the add-child
        // path.
        Intent page = nextStarted("add a child");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MyApplication.H5_SERVER + HttpConstant.ADD_CHILD, page.getStringExtra("url"));
    }

    /**
     * WeChat pay sends the order's PayReq; Alipay's stand-in answers unpaid: neither reports paid and the
     * course stays unbought, until WeChat's pay entry posts result 1.
     */
    @Test
    public void payingReportsPaidOnlyForResultOne() {
        login(PARENT);
        // The proxy is installed before the screen opens, so every request the screen sends is
        // recorded.
        List<BaseReq> weChat = recordWeChat();
        VideoCursesDetailsActivity screen = open(6);
        PayResults results = new PayResults(); // after the presenter, so its delivery is queued first
        EventBus.getDefault().register(results);

        screen.findViewById(R.id.buy_tv).performClick();
        awaitDialog(BuyCursesDetailDialog.class).findViewById(R.id.buy_tv).performClick();
        // With WeChat selected by default, confirming sends a `PayReq` whose `prepayId` starts
        // with "wx"; no result is posted for it yet.
        awaitDialog(CursesPayDialog.class).findViewById(R.id.play_tv).performClick();
        await("the WeChat pay request", () -> !weChat.isEmpty());
        assertTrue(((PayReq) weChat.get(0)).prepayId.startsWith("wx"));

        // A second round through the same sheet and pay dialog, this time choosing Alipay.
        screen.findViewById(R.id.buy_tv).performClick();
        awaitDialog(BuyCursesDetailDialog.class).findViewById(R.id.buy_tv).performClick();
        CursesPayDialog pay = awaitDialog(CursesPayDialog.class);
        pay.findViewById(R.id.ali_ll).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.play_tv).performClick();
        await("the Alipay result", () -> !results.got.isEmpty());
        // Alipay reports result code -1 with pay way 2, which is not paid.
        assertEquals(-1, results.got.get(0).getResultCode());
        assertEquals(2, results.got.get(0).getPayWay());
        // Idling lets a bind dialog appear if this result were taken as paid; none does, and the
        // server still has the course unbought.
        ShadowLooper.idleMainLooper();
        assertNotSame(BindBabyDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertFalse(ApiServer.getRequest().queryVodCurriculumDetail("6").toBlocking().first().getData().isBought());

        // Posting pay way 1 with result code 1, as WeChat's pay entry would, is what counts as
        // paid and opens the bind dialog.
        AppPayRetult paid = new AppPayRetult();
        paid.setPayWay(1);
        paid.setResultCode(1);
        EventBus.getDefault().post(paid);
        awaitDialog(BindBabyDialog.class);
    }

    /** The share control sends the course link to WeChat; WeChat's share entry posting ShareData grants the share card. */
    @Test
    public void sharingSendsTheLinkAndASuccessfulShareGrantsACard() {
        login(PARENT);
        List<BaseReq> weChat = recordWeChat();
        VideoCursesDetailsActivity screen = open(1);
        // Sharing sends a `SendMessageToWX.Req` whose web page URL is the H5 server, then the
        // course path, then course id 1, then the course-type path, then type 1.
        screen.findViewById(R.id.share_tv).performClick();
        WXWebpageObject page = (WXWebpageObject) ((SendMessageToWX.Req) weChat.get(0)).message.mediaObject;
        assertEquals(MyApplication.H5_SERVER + HttpConstant.H5_COURSE + 1 + HttpConstant.H5_COURSE_COURSE_TYPE + 1, page.webpageUrl);

        // A `ShareData` event, as WeChat's share entry would post, makes the screen grant the
        // share card and show its toast.
        EventBus.getDefault().post(new ShareData());
        awaitToast("获取到分享有礼券卡券");
    }

    /** The course's cards show one by one; claiming draws the card and moves on (here: closes after the last). */
    @Test
    public void courseCardIsShownAndClaimed() {
        login(PARENT);
        // Course 3 offers one card, so the card dialog shows after the details load.
        open(3);
        CardReceiveDialog cards = awaitDialog(CardReceiveDialog.class);
        assertEquals("素描专享券", text(cards.getWindow().getDecorView(), R.id.card_title_tv));
        int draws = server.hits("/api/drawCard");
        // Claiming draws the card once; since it is the course's last card, the dialog then
        // closes.
        cards.findViewById(R.id.get_tv).performClick();
        awaitToast("领取成功");
        assertEquals(draws + 1, server.hits("/api/drawCard"));
        assertFalse(cards.isShowing());
    }
}
