/*
 * Defines the roles of the recorded-course detail screen: detail and coupon lookup, sign-up and
 * payment, sharing, recording the play position, course cards, claiming cards and baby binding.
 * Model methods reply through a NetCallBack, and the Presenter mirrors most of them without
 * callbacks. The View receives the results through setters, success hooks and dialogs.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumContentVos;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.entity.pay.PayResultData;

import java.util.List;

public interface VideoCursesDetailsContract {
    interface Model extends IModel{
        /**
         * Keyed by a content id rather than a curriculum id, and it has no Presenter counterpart
         * in this contract.
         */
        void queryVodId(int contentId,NetCallBack<VodId> netCallBack);
        void queryVodCurriculumDetail(int curriculumId, NetCallBack<VodCurriculumDetail> netCallBack);
        void queryVodCurriculumCoupon(int curriculumId, NetCallBack<CardData> netCallBack);
        void applyCurriculum(CurriculumOrderForm curriculumOrderForm, NetCallBack<PayResultData> netCallBack);
        void shareVodCurriculum(int curriculumId,NetCallBack<CardData> netCallBack);
        /**
         * lastPlayTime and contentId are plain ints.
         */
        void recordPlay(int curriculumId, int lastPlayTime, int contentId,NetCallBack<String> netCallBack);
        void getCurriculumCard(int curriculumId, NetCallBack<List<CardData>> netCallBack);
        void drawCard(CardData cardRespBody, NetCallBack<String> netCallBack);
        void bindBaby(Integer babyId, int curriculumId, NetCallBack<String> netCallBack);
    }
    interface View extends IView{
        /**
         * Pairs the VodId with a CurriculumContentVos in a single call.
         */
        void initSuperPlayerView(VodId vodIdRes, CurriculumContentVos currentContent);
        void setVideoDetails(VodCurriculumDetail curriculumDetailRes);
        void setCouponView(CardData couponRespBody);
        void shareSuc();
        void showBindBabyDialog();
        void LoadingVideo();
        void showNextCard();
        /**
         * Receives the whole list from getCurriculumCard, while drawCard and showNextCard then
         * work on one card at a time.
         */
        void SetCurriculumCardView(List<CardData> cardRespBodys);
    }

    interface Presenter extends IPresenter{
        void queryVodCurriculumDetail(int curriculumId);
        void queryVodCurriculumCoupon(int curriculumId);
        void applyCurriculum(CurriculumOrderForm curriculumOrderForm);
        void shareVodCurriculum(int curriculumId);
        /**
         * The isEnd flag has no counterpart in the Model's recordPlay, which takes only the course
         * id, play time and content id.
         */
        void recordPlay(int curriculumId, int lastPlayTime, int contentId, boolean isEnd);
        void getCurriculumCard(int curriculumId);
        void drawCard(CardData cardRespBody);
        /**
         * babyId is a boxed Integer and may be null; curriculumId is a primitive int.
         */
        void bindBaby(Integer babyId, int curriculumId);
    }
}
