/*
 * Defines the roles of the live-course detail screen: coupons, sharing, loading details, status
 * changes, sign-up and payment, baby binding, the user signature, push and replay URLs, and saving
 * live and replay records. Model methods answer through a NetCallBack, except isTeacher, which
 * returns at once. Presenter methods take the same inputs without the callback, and the View
 * receives results through setters and success hooks.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.live.LiveDetailData;
import com.velvaza.education.entity.live.PostSaveLiveRecordData;
import com.velvaza.education.entity.live.PostSaveVodRecordData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.entity.teacher.LivePushUrlData;

public interface CursesLiveDetailsContract
{
    interface Model extends IModel{
        /**
         * curriculumId is a String here, while the other curriculum ids in this Model and the
         * Presenter's matching method use an int.
         */
        void queryLiveCurriculumCoupon(String curriculumId, NetCallBack<CardData> netCallBack);
        void shareLiveCurriculum(int curriculumId,NetCallBack<CardData> netCallBack);
        void queryLiveDetail(int curriculumId,NetCallBack<LiveDetailData> netCallBack);
        /**
         * The NetCallBack here is raw, with no result type, unlike the other Model callbacks.
         */
        void changeLiveCurriculumStatus(int curriculumId, int status, NetCallBack netCallBack);
        void applyCurriculum(CurriculumOrderForm curriculumOrderForm, NetCallBack<PayResultData> netCallBack);
        /**
         * babyId is a boxed Integer and may be null; curriculumId is a primitive int.
         */
        void bindBaby(Integer babyId, int curriculumId, NetCallBack<String> netCallBack);
        void queryUserSig(NetCallBack<String> netCallBack);
        /**
         * Answered synchronously with a plain boolean, unlike the callback-based queries around
         * it.
         */
        boolean isTeacher();
        void queryLivePushUrl(int curriculumId,NetCallBack<LivePushUrlData> netCallBack);
        void queryLiveSowingInfo(int sowingId,NetCallBack<LivePushUrlData> netCallBack);
        void saveLiveRecord(PostSaveLiveRecordData liveRecordData, NetCallBack<String> netCallBack);
        void saveVodRecord(PostSaveVodRecordData vodRecordData, NetCallBack<String> netCallBack);

    }
    interface View extends IView{
        void setCouponView(CardData couponRespBody);
        void shareSuc();
        /**
         * The teacher flag is passed in with the data; hasVod below is a query of its own.
         */
        void setLiveDetailView(LiveDetailData liveDetailBody, boolean isTeacher);
        boolean hasVod();
        void showBindBabyDialog();
        void setUsersig(String userSig);
        /**
         * Both this and setRecordView pair a SowingCulumVos with LivePushUrlData, but in opposite
         * argument order.
         */
        void queryLivePushUrlSuc(SowingCulumVos sowingCulumVos,LivePushUrlData livePushUrlBody);
        /**
         * The teacher id is a boxed Integer, so it may be null, and the pull URL arrives as a
         * plain String rather than as LivePushUrlData.
         */
        void setLiveSowingView(SowingCulumVos sowingCulumVos,Integer teacherId,String pullUrl);
        void setRecordView(LivePushUrlData livePushUrlData, SowingCulumVos sowingCulumVos);
        void LoadingVideo();
    }

    interface Presenter extends IPresenter{
        void queryLiveCurriculumCoupon(int curriculumId);
        void shareLiveCurriculum(int curriculumId);
        void queryLiveDetail(int curriculumId);
        void changeLiveCurriculumStatus(int curriculumId, int status);
        void applyCurriculum(CurriculumOrderForm curriculumOrderForm);
        void bindBaby(Integer babyId, int curriculumId);
        void queryUserSig();
        void saveLiveRecord(PostSaveLiveRecordData liveRecordData);
        /**
         * The isdestroy flag has no counterpart in the Model's saveVodRecord, so it can only
         * affect the Presenter's own handling.
         */
        void saveVodRecord(PostSaveVodRecordData vodRecordData,boolean isdestroy);
    }
}
