/*
 * Shows one live course, fetched by the curriculumId extra, with its sessions tagged by live
 * status. A tapped session is posted on the EventBus, and the presenter answers with either
 * setLiveSowingView, which begins a two-step join (room info, then a user signature, then
 * LiveRoomActivity), or setRecordView, which plays the replay URL and starts a watch record.
 * Buying opens a payment dialog built from the loaded detail and coupon, and a successful payment
 * reloads the detail. Pressing back after a replay saves the watched seconds before the screen
 * closes.
 */
package com.velvaza.education.ui.live;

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
import com.velvaza.education.contract.CursesLiveDetailsContract;
import com.velvaza.education.dialog.BindBabyDialog;
import com.velvaza.education.dialog.BuyCursesDetailDialog;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.live.LiveDetailData;
import com.velvaza.education.entity.live.PostSaveVodRecordData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.presenter.CursesLiveDetailsPresenter;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.utils.GlideUtils;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LiveRoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.ui.LiveRoomActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课详情: the course and its sessions; a session tapped is watched live (live room) or as a
 * replay (VideoView); the coupon, buying, sharing and binding a child.
 */
public class CursesLiveDetailsActivity extends BaseActivity<CursesLiveDetailsPresenter> implements CursesLiveDetailsContract.View {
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
     * Read once from the intent; -1 when the extra is missing, and then passed on unchanged to
     * every request.
     */
    private int curriculumId;
    /**
     * Null until the first detail arrives; buying does nothing and sharing sends a null title
     * until then.
     */
    private LiveDetailData detail;
    /**
     * Null when there is no coupon; it is passed as-is into the buy dialog and the order.
     */
    private CardData coupon;
    /**
     * Filled in two steps: room fields in setLiveSowingView, then user fields in setUsersig, which
     * must come after.
     */
    private LiveRoomInfo liveRoomInfo;
    /** The replay shown, null until one is. */
    private PostSaveVodRecordData vodRecord;
    private final List<SowingCulumVos> sessions = new ArrayList<>();
    /**
     * Built over sessions, so the list is only cleared and refilled in place.
     */
    private CommonAdapter<SowingCulumVos> adapter;

    public static void instance(Activity activity, int curriculumId) {
        activity.startActivity(new Intent(activity, CursesLiveDetailsActivity.class).putExtra("curriculumId", curriculumId));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_curses_live_details;
    }

    @Override
    protected CursesLiveDetailsPresenter createPresenter() {
        return new CursesLiveDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        curriculumId = getIntent().getIntExtra("curriculumId", -1);
        adapter = new CommonAdapter<SowingCulumVos>(this, R.layout.item_course_row, sessions) {
            @Override
            protected void convert(ViewHolder holder, SowingCulumVos item, int position) {
                holder.setText(R.id.row_title_tv, item.getTitle());
                holder.setText(R.id.row_sub_tv, item.getPlayTime());
                // Status 1 reads as not started and 2 as live; any other value, including 0 or 3,
                // shows as a replay.
                holder.setText(R.id.row_tag_tv, getString(item.getLiveStatus() == 1 ? R.string.course_live_not_started
                        : item.getLiveStatus() == 2 ? R.string.course_live_on : R.string.course_live_replay));
            }
        };
        // The presenter's clickLiveCurses subscriber decides by the session's status.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The session object itself is the event; nothing here checks its status.
                EventBus.getDefault().post(sessions.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The loading text is hidden once the replay is ready or has failed.
        videoView.setOnPreparedListener(mp -> videoLoadingTv.setVisibility(View.GONE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            videoLoadingTv.setVisibility(View.GONE);
            // Returning false leaves the error to VideoView's own handling.
            return false;
        });
        // Detail and coupon load independently, and setCouponView may run before or after
        // setLiveDetailView.
        mPresenter.queryLiveDetail(curriculumId);
        mPresenter.queryLiveCurriculumCoupon(curriculumId);
    }

    /**
     * The presenter's flag is not the recordings flag (it tells a teacher): hasVod() reads the data.
     */
    @Override
    public void setLiveDetailView(LiveDetailData data, boolean isTeacher) {
        detail = data;
        setTitleText(data.getTitle());
        GlideUtils.loadImage(this, MyApplication.getPrefix() + data.getImg(), coverIv);
        introduceTv.setText(data.getIntroduction());
        priceTv.setText(getString(R.string.price_symbol_yuan, data.getPrice()));
        // The buy button shows only while the course is not bought, so a reload after payment
        // hides it.
        buyTv.setVisibility(data.isBought() ? View.GONE : View.VISIBLE);
        // Sessions are replaced wholesale on each detail load, including the reload after payment.
        sessions.clear();
        if (data.getSowingCulumVos() != null) {
            sessions.addAll(data.getSowingCulumVos());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasVod() {
        // False until the detail has loaded.
        return detail != null && detail.isHasVod();
    }

    @Override
    public void setLiveSowingView(SowingCulumVos session, Integer teacherId, String pullUrl) {
        liveRoomInfo = new LiveRoomInfo();
        liveRoomInfo.setRoomName(session.getTitle());
        // The room id is the teacher's id, not the session's id.
        liveRoomInfo.setRoomId(String.valueOf(teacherId));
        liveRoomInfo.setPullURL(pullUrl);
        // The live room opens only when the signature arrives in setUsersig.
        mPresenter.queryUserSig();
    }

    @Override
    public void setUsersig(String userSig) {
        UserInfo userInfo = MyApplication.getUserInfo();
        liveRoomInfo.setUserSig(userSig);
        // The app id constant is stored as a string and parsed to an int for the room.
        liveRoomInfo.setSdkAppID(Integer.parseInt(MyApplication.IM_SDK_APPID));
        liveRoomInfo.setUserId(String.valueOf(userInfo.getId()));
        liveRoomInfo.setUserName(userInfo.getNickName());
        // The avatar path gets the same file prefix as the other images.
        liveRoomInfo.setUserAvatar(MyApplication.getPrefix() + userInfo.getPortrait());
        LiveRoomActivity.instanct(this, liveRoomInfo);
    }

    /**
     * Teachers start their rooms from the teacher home screen; here isTeacher() is always false.
     */
    @Override
    public void queryLivePushUrlSuc(SowingCulumVos session, LivePushUrlData data) {
    }

    @Override
    public void setRecordView(LivePushUrlData data, SowingCulumVos session) {
        // A new record starts on each replay, so back saves only the last session played, with its
        // session and course ids.
        vodRecord = new PostSaveVodRecordData();
        vodRecord.setSowingCulumId(session.getId());
        vodRecord.setCurriculumId(curriculumId);
        // The loading text stays up until the prepared or error listener hides it.
        LoadingVideo();
        // The cover is hidden for good once any replay starts.
        coverIv.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(data.getVodUrl()));
        videoView.start();
    }

    @Override
    public void LoadingVideo() {
        videoLoadingTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCouponView(CardData card) {
        coupon = card;
        // With no coupon the label is hidden and keeps its old text.
        couponTv.setVisibility(card == null ? View.GONE : View.VISIBLE);
        if (card != null) {
            couponTv.setText(getString(R.string.course_coupon, card.getDeductionMoney()));
        }
    }

    @OnClick({R.id.buy_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.share_tv) {
            // The share works even before the detail loads, only without a title.
            VideoCursesDetailsActivity.shareCourse(curriculumId, 2, detail == null ? null : detail.getTitle());
        } else if (detail != null) {
            BuyCursesDetailDialog dialog = new BuyCursesDetailDialog(this, detail.getTitle(), detail.getPrice(), coupon);
            // The order is built when a pay way is chosen, with the coupon held at that moment.
            dialog.setCallBack(payWay -> mPresenter.applyCurriculum(VideoCursesDetailsActivity.orderForm(curriculumId, payWay, coupon)));
            dialog.show();
        }
    }

    @Override
    public void shareSuc() {
        // Reports the share to the server once the share has succeeded.
        mPresenter.shareLiveCurriculum(curriculumId);
    }

    @Override
    public void paymentSuccessful() {
        // Reloading the detail refreshes the bought flag and the session list.
        mPresenter.queryLiveDetail(curriculumId);
    }

    @Override
    public void showBindBabyDialog() {
        BindBabyDialog dialog = new BindBabyDialog(this);
        // The chosen child is bound to this course.
        dialog.setCallBack(babyId -> mPresenter.bindBaby(babyId, curriculumId));
        dialog.show();
    }

    /**
     * After a replay, the watch record is sent first and the presenter closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (vodRecord == null) {
            super.onBackPressed();
        } else {
            // The position is in milliseconds, so integer division by 1000 drops the fraction:
            // 95,500 ms is saved as 95 seconds.
            vodRecord.setDuration(videoView.getCurrentPosition() / 1000);
            // super.onBackPressed is not called here; the screen stays open until the presenter
            // closes it.
            mPresenter.saveVodRecord(vodRecord, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown so no replay outlives the screen.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
