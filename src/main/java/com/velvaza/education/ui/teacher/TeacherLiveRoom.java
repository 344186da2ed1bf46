package com.velvaza.education.ui.teacher;

import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.TeacherLiveContract;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.presenter.TeacherLivePresenter;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The teacher's live room as the server sees it: each RoomInfo that the open room (LiveRoomActivity)
 * posts, 2 when it goes live and 3 when it ends, is reported as the course's status. The screen
 * that starts the room hands it the course id; the room draws nothing of its own, so the view
 * methods go to that screen or do nothing.
 */
public class TeacherLiveRoom implements TeacherLiveContract.View {

    private final BaseActivity<?> activity;
    private final TeacherLivePresenter presenter;
    private int courseId;

    public TeacherLiveRoom(BaseActivity<?> activity) {
        this.activity = activity;
        presenter = new TeacherLivePresenter(this);
    }

    /** The course whose room opens next; reporting lasts until that room ends. */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfo(RoomInfo info) {
        presenter.changeLiveCurriculumStatus(courseId, info.liveStatus);
        if (info.liveStatus == RoomInfo.ENDED) finish();
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return activity.bindToLife();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void queryUserSuc(UserInfo userInfo) {
    }

    @Override
    public void paymentSuccessful() {
    }

    @Override
    public void netTimeOut() {
    }

    @Override
    public void setTitleText(String titleStr) {
    }

    @Override
    public void setConfigContent(String flag, String flagContent) {
    }

    @Override
    public void loadFileSuc(int flag, String url) {
    }

    @Override
    public void showSelectGotoWhereDialog() {
    }
}
