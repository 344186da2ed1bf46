/*
 * Shows one recorded course and lets the user play its contents, buy it with an optional coupon,
 * share it and claim its cards. initView reads the course id, builds the content list over the
 * shared contents list and asks the presenter for the course, its coupon and its cards; the
 * answers arrive in setVideoDetails, setCouponView and SetCurriculumCardView. Tapping a row posts
 * that content on the event bus, and initSuperPlayerView, given a video URL and the content,
 * starts playback. After a successful payment the course is reloaded and the bind-child dialog
 * opens. Once a content has played, back records the play time instead of closing at once.
 */
package com.velvaza.education.ui.recording;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.constant.HttpConstant;
import com.velvaza.education.contract.VideoCursesDetailsContract;
import com.velvaza.education.dialog.BindBabyDialog;
import com.velvaza.education.dialog.BuyCursesDetailDialog;
import com.velvaza.education.dialog.CardReceiveDialog;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumContentVos;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.presenter.VideoCursesDetailsPresenter;
import com.velvaza.education.utils.GlideUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课详情: the course (cover, introduction, price, contents), playing a content, the coupon,
 * buying, sharing, the course's cards and binding a child.
 */
public class VideoCursesDetailsActivity extends BaseActivity<VideoCursesDetailsPresenter> implements VideoCursesDetailsContract.View {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.video_loading_tv)
    TextView videoLoadingTv;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.buy_tv)
    TextView buyTv;

    /**
     * Is -1 when the intent has no extra; every presenter call, the share link and the order use
     * it.
     */
    private int curriculumId;
    /**
     * Null until setVideoDetails runs; until then a buy tap does nothing and a share goes out with
     * a null title.
     */
    private VodCurriculumDetail detail;
    /**
     * Null when the course has no coupon, which leaves the order's card id null.
     */
    private CardData coupon;
    /** The content playing, null until one plays. */
    private CurriculumContentVos currentContent;
    /**
     * Kept so that showNextCard can move the open dialog on to the next card.
     */
    private CardReceiveDialog cardReceiveDialog;
    /**
     * Backs the adapter; it is cleared and refilled in place so the adapter keeps seeing the same
     * list.
     */
    private final List<CurriculumContentVos> contents = new ArrayList<>();
    private CommonAdapter<CurriculumContentVos> adapter;

    /**
     * The course id goes in the "curriculumId" extra that initView reads.
     */
    public static void instance(Activity activity, int curriculumId) {
        activity.startActivity(new Intent(activity, VideoCursesDetailsActivity.class).putExtra("curriculumId", curriculumId));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_curses_details;
    }

    @Override
    protected VideoCursesDetailsPresenter createPresenter() {
        return new VideoCursesDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        curriculumId = getIntent().getIntExtra("curriculumId", -1);
        adapter = new CommonAdapter<CurriculumContentVos>(this, R.layout.item_course_row, contents) {
            @Override
            protected void convert(ViewHolder holder, CurriculumContentVos item, int position) {
                holder.setText(R.id.row_title_tv, item.getTitle());
                // The duration is taken as seconds and shown as minutes and seconds: 125 gives
                // "02:05", and 6000 gives "100:00", since the field only sets a minimum width.
                holder.setText(R.id.row_sub_tv, String.format("%02d:%02d", item.getDuration() / 60, item.getDuration() % 60));
                // The empty string clears a recycled row's tag when its content isn't free.
                holder.setText(R.id.row_tag_tv, item.isFree() ? getString(R.string.course_free) : "");
            }
        };
        // The presenter's queryVodId subscriber asks for the tapped content's video.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Posts the content object itself, so a subscriber gets the whole row, including
                // its id.
                EventBus.getDefault().post(contents.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The loading label stays up from LoadingVideo until the player is prepared or fails.
        videoView.setOnPreparedListener(mp -> videoLoadingTv.setVisibility(View.GONE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            videoLoadingTv.setVisibility(View.GONE);
            // Returning false leaves the error to VideoView's own handling after the label is
            // hidden.
            return false;
        });
        // The three requests don't depend on each other, so their answers may arrive in any order.
        mPresenter.queryVodCurriculumDetail(curriculumId);
        mPresenter.queryVodCurriculumCoupon(curriculumId);
        mPresenter.getCurriculumCard(curriculumId);
    }

    @Override
    public void setVideoDetails(VodCurriculumDetail data) {
        detail = data;
        // The server gives the cover as a path, which is joined to the app's prefix.
        GlideUtils.loadImage(this, MyApplication.getPrefix() + data.getImg(), coverIv);
        introduceTv.setText(data.getIntroduction());
        priceTv.setText(getString(R.string.price_symbol_yuan, data.getPrice()));
        // The buy button hides once the course is bought; paymentSuccessful reloads the course for
        // this.
        buyTv.setVisibility(data.isBought() ? View.GONE : View.VISIBLE);
        contents.clear();
        // A null content list leaves the rows empty instead of failing.
        if (data.getCurriculumContentVos() != null) {
            contents.addAll(data.getCurriculumContentVos());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initSuperPlayerView(VodId vodId, CurriculumContentVos content) {
        // Set before playback starts, so that onBackPressed records the play time from then on.
        currentContent = content;
        LoadingVideo();
        // The cover is hidden for good once a content plays; nothing here shows it again.
        coverIv.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(vodId.getVideoUrl()));
        videoView.start();
    }

    @Override
    public void LoadingVideo() {
        videoLoadingTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCouponView(CardData card) {
        coupon = card;
        // With no coupon the label hides and its old text stays unchanged.
        couponTv.setVisibility(card == null ? View.GONE : View.VISIBLE);
        if (card != null) {
            couponTv.setText(getString(R.string.course_coupon, card.getDeductionMoney()));
        }
    }

    @OnClick({R.id.buy_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.share_tv) {
            // Type 1 marks the shared link as a recorded course.
            shareCourse(curriculumId, 1, detail == null ? null : detail.getTitle());
        } else if (detail != null) {
            BuyCursesDetailDialog dialog = new BuyCursesDetailDialog(this, detail.getTitle(), detail.getPrice(), coupon);
            // The lambda reads the coupon field when the pay way is chosen, not when the dialog
            // opens.
            dialog.setCallBack(payWay -> mPresenter.applyCurriculum(orderForm(curriculumId, payWay, coupon)));
            dialog.show();
        }
    }

    /**
     * The order for a course: pay way 1 WeChat, 2 Alipay, and the coupon to deduct, if any.
     */
    public static CurriculumOrderForm orderForm(int curriculumId, int payWay, CardData coupon) {
        CurriculumOrderForm form = new CurriculumOrderForm();
        form.setCurriculumId(curriculumId);
        form.setPayType(payWay);
        // No coupon sends a null card id, so nothing is deducted.
        form.setCardId(coupon == null ? null : coupon.getId());
        return form;
    }

    /**
     * Sends the course's H5 page to a WeChat chat (type 1 recorded, 2 live); WXEntryActivity posts
     * ShareData once it is sent.
     */
    public static void shareCourse(int curriculumId, int type, String title) {
        // The link is the H5 server, the course path, the course id, the type key and the type, in
        // that order.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(MyApplication.H5_SERVER + HttpConstant.H5_COURSE
                + curriculumId + HttpConstant.H5_COURSE_COURSE_TYPE + type));
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction different from the one before.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // The session scene sends the page to a single chat rather than to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.weChatApi.sendReq(req);
    }

    @Override
    public void shareSuc() {
        mPresenter.shareVodCurriculum(curriculumId);
    }

    @Override
    public void paymentSuccessful() {
        // Reloading the course hides the buy button now that it is bought.
        mPresenter.queryVodCurriculumDetail(curriculumId);
        showBindBabyDialog();
    }

    @Override
    public void showBindBabyDialog() {
        BindBabyDialog dialog = new BindBabyDialog(this);
        // The chosen child and this course go to the presenter together.
        dialog.setCallBack(babyId -> mPresenter.bindBaby(babyId, curriculumId));
        dialog.show();
    }

    @Override
    public void SetCurriculumCardView(List<CardData> cards) {
        // A null or empty list opens no dialog.
        if (cards != null && !cards.isEmpty()) {
            cardReceiveDialog = new CardReceiveDialog(this, cards);
            cardReceiveDialog.setOnClickListener(card -> mPresenter.drawCard(card));
            cardReceiveDialog.show();
        }
    }

    @Override
    public void showNextCard() {
        // Only an open dialog is advanced, so a late answer after it closes does nothing.
        if (cardReceiveDialog != null && cardReceiveDialog.isShowing()) {
            cardReceiveDialog.next();
        }
    }

    /**
     * Once a content has played, the play record is sent first and the presenter closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (currentContent == null) {
            super.onBackPressed();
        } else {
            // The position is in milliseconds and sent as whole seconds: 95,400 ms gives 95.
            mPresenter.recordPlay(curriculumId, videoView.getCurrentPosition() / 1000, currentContent.getId(), true);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback stops before teardown so the player doesn't keep running after the screen is
        // gone.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
