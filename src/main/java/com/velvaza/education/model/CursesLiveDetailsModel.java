/*
 * Serves the live-course detail screen's network needs: course detail, stream info, user
 * signature, purchase, coupons, sharing and watch-record reports. Every request method picks
 * either the general or the teacher API proxy from ApiServer, subscribes on the IO scheduler and
 * hands results to the caller's NetCallBack on the main thread. The model keeps no state, so its
 * calls may be made in any order.
 */
package com.velvaza.education.model;

import com.blankj.utilcode.util.SPStaticUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.constant.SPConstant;
import com.velvaza.education.contract.CursesLiveDetailsContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.live.LiveDetailData;
import com.velvaza.education.entity.live.PostSaveLiveRecordData;
import com.velvaza.education.entity.live.PostSaveVodRecordData;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CursesLiveDetailsModel extends BaseModel implements CursesLiveDetailsContract.Model {
    /**
     * Loads course detail by curriculum id through the general API.
     */
    @Override
    public void queryLiveDetail(int curriculumId, NetCallBack<LiveDetailData> netCallBack) {
        ApiServer.getRequest()
                .queryLiveDetail(curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * Marked deprecated; it still routes through the teacher API rather than the general one.
     */
    @Deprecated
    @Override
    public void queryLivePushUrl(int curriculumId, NetCallBack<LivePushUrlData> netCallBack) {
        ApiServer.getTeacherRequest()
                .queryLivePushUrl(curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * Sends no arguments; the only per-user data this client attaches is the token header added by
     * CommonInterceptor.
     */
    @Override
    public void queryUserSig(NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .queryUserSig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * The raw NetCallBack leaves the reply type unchecked here; the call goes through the teacher
     * API with curriculumId and status passed unchanged.
     */
    @Deprecated
    @Override
    public void changeLiveCurriculumStatus(int curriculumId, int status, NetCallBack netCallBack) {
        ApiServer.getTeacherRequest()
                .changeLiveCurriculumStatus(curriculumId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Deprecated
    @Override
    public boolean isTeacher() {
        UserInfo userInfo = MyApplication.getUserInfo();
        String userType = userInfo.getUserType();
        int teacherCode = SPStaticUtils.getInt(SPConstant.SP_TEACHER_GO_APP_SELECT + userInfo.getId());
        return false;

    }

    /**
     * Looks up stream info by a sowing id rather than a curriculum id, and returns the same
     * LivePushUrlData type as queryLivePushUrl, but through the general API.
     */
    @Override
    public void queryLiveSowingInfo(int sowingId, NetCallBack<LivePushUrlData> netCallBack) {
        ApiServer.getRequest()
                .queryLiveSowingInfo(sowingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Override
    public void saveVodRecord(PostSaveVodRecordData data, NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .saveVodRecord(data)//点播上报
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * Takes the curriculum id as a String, while shareLiveCurriculum accepts an int and converts
     * it itself.
     */
    @Override
    public void queryLiveCurriculumCoupon(String curriculumId, NetCallBack<CardData> netCallBack) {
        ApiServer.getRequest()
                .queryLiveCurriculumCoupon(curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * The form goes to the applyLiveCurriculum endpoint, and the reply carries payment result
     * data.
     */
    @Override
    public void applyCurriculum(CurriculumOrderForm form, NetCallBack<PayResultData> netCallBack) {
        ApiServer.getRequest()
                .applyLiveCurriculum(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * babyId is a boxed Integer and is forwarded as is, so a null value reaches the API call
     * unchanged.
     */
    @Override
    public void bindBaby(Integer babyId, int curriculumId, NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .bindBaby(babyId, curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * Reports a live-room viewing record, the counterpart of saveVodRecord for on-demand playback.
     */
    @Override
    public void saveLiveRecord(PostSaveLiveRecordData data, NetCallBack<String> netCallBack) {
        ApiServer.getRequest()//直播间上报
                .saveLiveRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }

    /**
     * String.valueOf turns the int id into the string the API takes; for example, 42 becomes "42".
     */
    @Override
    public void shareLiveCurriculum(int curriculumId, NetCallBack<CardData> netCallBack) {
        ApiServer.getRequest()
                .shareLiveCurriculum(String.valueOf(curriculumId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
