/*
 * Presenter for the video course details screen: each contract method sends one request through
 * VideoCursesDetailsModel and, in its success callback, pushes the returned data to the view.
 * Enrolment may hand off to PayUtils, and that outcome comes back later as an AppPayRetult event
 * handled on the main thread, so paymentSuccessful can be reached either directly or through that
 * event. Lesson selection and share completion also arrive as event-bus posts rather than direct
 * calls, which is why the presenter opts into event-bus delivery.
 */
package com.velvaza.education.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.VideoCursesDetailsContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumContentVos;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.entity.share.ShareData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.VideoCursesDetailsModel;
import com.velvaza.education.utils.AppPayRetult;
import com.velvaza.education.utils.PayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频课详情的
 */
public class VideoCursesDetailsPresenter extends BasePresenter<VideoCursesDetailsModel, VideoCursesDetailsContract.View> implements VideoCursesDetailsContract.Presenter {
    public VideoCursesDetailsPresenter(VideoCursesDetailsContract.View view) {
        super(view);
    }

    @Override
    protected VideoCursesDetailsModel createModel() {
        return new VideoCursesDetailsModel();
    }

    /**
     * Sets the title before the full detail object, both taken from the same response data, which
     * is read without a null check.
     */
    @Override
    public void queryVodCurriculumDetail(int id) {
        mModel.queryVodCurriculumDetail(id, new NetCallBack<VodCurriculumDetail>(this) {
            @Override
            public void onSuccess(ResponseData<VodCurriculumDetail> response) {
                mView.setTitleText(response.getData().getTitle());
                mView.setVideoDetails(response.getData());
            }
        });
    }

    /**
     * 上传播放记录，needFinish 为 true 时请求结束后关闭页面
     */
    @Override
    public void recordPlay(int curriculumId, int lastPlayTime, int contentId, boolean needFinish) {
        // The page is closed from onFinish, after super.onFinish() has run, rather than from
        // onSuccess, and the empty onSuccess means the server's reply is ignored.
        mModel.recordPlay(curriculumId, lastPlayTime, contentId, new NetCallBack<String>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (needFinish) {
                    mView.finish();
                }
            }

            @Override
            public void onSuccess(ResponseData<String> response) {

            }
        });
    }

    /**
     * 报名接口
     */
    @Override
    public void applyCurriculum(CurriculumOrderForm curriculumOrderForm) {
        mModel.applyCurriculum(curriculumOrderForm, new NetCallBack<PayResultData>(this) {
            @Override
            public void onSuccess(ResponseData<PayResultData> response) {

                // A null pay parameter means there is nothing to pay, so enrolment counts as done
                // at once; otherwise the pay parameter and the form's pay type go to PayUtils,
                // which needs the view to be an Activity or the cast throws ClassCastException.
                if (response.getData().getPayParam() == null) {
                    mView.paymentSuccessful();
                } else {
                    PayUtils.payResult(response.getData().getPayParam(), (Activity) mView, curriculumOrderForm.getPayType());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResule(AppPayRetult appPayRetult) {
        // Only result code 1 is treated as success; any other code produces no view call, so the
        // screen stays as it was.
        if (appPayRetult.getResultCode() == 1) {
            mView.paymentSuccessful();
        }
    }

    @Override
    public void queryVodCurriculumCoupon(int id) {
        mModel.queryVodCurriculumCoupon(id, new NetCallBack<CardData>(this) {
            @Override
            public void onSuccess(ResponseData<CardData> response) {
                mView.setCouponView(response.getData());
            }
        });
    }

    /**
     * @param babyId      学生id
     * @param curriculumId 当前课程id
     */
    @Override
    public void bindBaby(Integer babyId, int curriculumId) {
        mModel.bindBaby(babyId,curriculumId, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> response) {
                mView.showMessage(StringUtils.getString(R.string.bound_children_successfully));
            }
        });
    }

    /**
     * 获取当前课程的抽卡列表
     */
    @Override
    public void getCurriculumCard(int curriculumId) {
        mModel.getCurriculumCard(curriculumId, new NetCallBack<List<CardData>>(this) {
            @Override
            public void onSuccess(ResponseData<List<CardData>> response) {
                mView.SetCurriculumCardView(response.getData());
            }
        });
    }

    /**
     * @param cardData 抽卡接口
     */
    @Override
    public void drawCard(CardData cardData) {
        mModel.drawCard(cardData, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> response) {
                // The draw response body is ignored; success only tells the view to advance to the
                // next card.
                mView.showNextCard();
            }
        });
    }

    @Override
    public void shareVodCurriculum(int curriculumId) {
        mModel.shareVodCurriculum(curriculumId, new NetCallBack<CardData>(this) {
            @Override
            public void onSuccess(ResponseData<CardData> response) {
                // A share can return no card, in which case nothing is shown; otherwise the card
                // title is embedded in the message.
                if(null != response.getData()) {
                    mView.showMessage("获取到" + response.getData().getCardTitle() + "卡券");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryVodId(CurriculumContentVos curriculumContentVos) {
        // Runs when a CurriculumContentVos is posted on the bus: the content id is resolved to a
        // video id, and the player is set up with both that response and the original content
        // object.
        mModel.queryVodId(curriculumContentVos.getId(), new NetCallBack<VodId>(this) {
            @Override
            public void onSuccess(ResponseData<VodId> response) {
                mView.initSuperPlayerView(response.getData(), curriculumContentVos);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuc(ShareData shareData) {
        // Any ShareData post triggers the view callback, whatever the event holds.
        mView.shareSuc();
    }

    @Override
    public boolean useEventBus() {
        // True because this class declares @Subscribe handlers, which only receive posts while the
        // presenter is registered with the bus.
        return true;
    }


}
