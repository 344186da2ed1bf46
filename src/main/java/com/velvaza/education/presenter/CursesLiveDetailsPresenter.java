/*
 * Drives the live course detail screen. It listens on EventBus for payment results, session
 * clicks, share completion and pusher room status, and turns these into model requests and view
 * updates. A teacher who picks a session gets push info. Anyone else gets the live pull stream, a
 * recording or a message, depending on the session's status. The session last chosen for watching
 * is kept in mLiveCulumVos, and startPushUrl reports room status against it. A purchase either
 * completes at once or is handed to PayUtils, and payResule reacts when an AppPayRetult event
 * arrives.
 */
package com.velvaza.education.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.CursesLiveDetailsContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.live.LiveDetailData;
import com.velvaza.education.entity.live.PostSaveLiveRecordData;
import com.velvaza.education.entity.live.PostSaveVodRecordData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.entity.share.ShareData;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.CursesLiveDetailsModel;
import com.velvaza.education.utils.AppPayRetult;
import com.velvaza.education.utils.PayUtils;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CursesLiveDetailsPresenter extends BasePresenter<CursesLiveDetailsModel, CursesLiveDetailsContract.View> implements CursesLiveDetailsContract.Presenter {

    /**
     * Set only in watchLive, after a session passes the not-started check. startPushUrl reads its
     * id, so it is null until then.
     */
    private SowingCulumVos mLiveCulumVos;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResule(AppPayRetult retult) {
        // Only result code 1 counts as paid. As in applyCurriculum, the baby binding dialog is
        // offered only to non-teachers.
        if (retult.getResultCode() == 1) {
            mView.paymentSuccessful();
            if (!mModel.isTeacher()) {
                mView.showBindBabyDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickLiveCurses(SowingCulumVos sowingCulumVos) {
        // The teacher branch never reaches watchLive, so it does not set mLiveCulumVos.
        if (mModel.isTeacher()) {
            mModel.queryLivePushUrl(sowingCulumVos.getId(), new NetCallBack<LivePushUrlData>(this) {
                @Override
                public void onSuccess(ResponseData<LivePushUrlData> netResponse) {
                    // Status 0 ends with a message, 1 and 2 pass both the session and the push
                    // info to the view, and any other value is ignored.
                    switch (netResponse.getData().getLiveStatus()) {
                        case 0:
                            mView.showMessage("直播已结束");
                            break;
                        case 1:
                        case 2:
                            mView.queryLivePushUrlSuc(sowingCulumVos, netResponse.getData());
                            break;
                    }
                }
            });
        } else {
            watchLive(sowingCulumVos);
        }
    }

    /**
     * Status 1 stops with a toast before mLiveCulumVos is touched. Status 2 requests the pull
     * stream. Any other status is treated as a replay and needs hasVod() to be true first.
     * Example: status 3 with hasVod() false shows a message and makes no request.
     */
    private void watchLive(SowingCulumVos sowingCulumVos) {
        if (sowingCulumVos.getLiveStatus() == 1) {
            ToastUtils.showShort(StringUtils.getString(R.string.the_live_broadcast_has_not_started));
            return;
        }
        mLiveCulumVos = sowingCulumVos;
        //直播状态 1-未开始 2-直播中 其他-回放
        if (sowingCulumVos.getLiveStatus() == 2) {
            mModel.queryLiveSowingInfo(sowingCulumVos.getId(), new NetCallBack<LivePushUrlData>(this) {
                @Override
                public void onSuccess(ResponseData<LivePushUrlData> netResponse) {
                    mView.setLiveSowingView(sowingCulumVos, netResponse.getData().getTeacherId(), netResponse.getData().getPullFlowUrlFlv());
                }
            });
        } else {
            if (mView.hasVod()) {
                // Same request as the live branch; only the view method that receives the result
                // differs.
                mModel.queryLiveSowingInfo(sowingCulumVos.getId(), new NetCallBack<LivePushUrlData>(this) {
                    @Override
                    public void onSuccess(ResponseData<LivePushUrlData> netResponse) {
                        mView.setRecordView(netResponse.getData(), sowingCulumVos);
                    }
                });
            } else {
                mView.showMessage("暂无录播文件");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuc(ShareData shareData) {
        mView.shareSuc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPushUrl(RoomInfo info) {
        LogUtils.e(info.liveStatus);
        // Builds a record from the chosen session's id and the room's status, then posts it
        // through saveLiveRecord. mLiveCulumVos must already be set, or this throws a
        // NullPointerException.
        PostSaveLiveRecordData postSaveLiveRecordData = new PostSaveLiveRecordData();
        postSaveLiveRecordData.setSowingCulumId(mLiveCulumVos.getId());
        postSaveLiveRecordData.setStatus(info.liveStatus);
        saveLiveRecord(postSaveLiveRecordData);
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void saveLiveRecord(PostSaveLiveRecordData postSaveLiveRecordData) {
        // The outcome is not used: onSuccess is empty and onFinish only calls the base version.
        mModel.saveLiveRecord(postSaveLiveRecordData, new NetCallBack<String>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResponseData<String> netResponse) {
            }
        });
    }

    public CursesLiveDetailsPresenter(CursesLiveDetailsContract.View view) {
        super(view);
    }

    @Override
    protected CursesLiveDetailsModel createModel() {
        return new CursesLiveDetailsModel();
    }

    @Override
    public void queryLiveDetail(int id) {
        mModel.queryLiveDetail(id, new NetCallBack<LiveDetailData>(this) {
            @Override
            public void onSuccess(ResponseData<LiveDetailData> netResponse) {
                mView.setLiveDetailView(netResponse.getData(), mModel.isTeacher());
            }
        });
    }

    @Override
    public void queryUserSig() {
        mModel.queryUserSig(new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> netResponse) {
                mView.setUsersig(netResponse.getData());
            }
        });
    }

    @Deprecated
    @Override
    public void changeLiveCurriculumStatus(int id, int status) {
        // When the response status equals HTTP_RESULT_STATUS_FAIL, it calls itself again with the
        // same id and status, sending a new request each time until another status comes back.
        mModel.changeLiveCurriculumStatus(id, status, new NetCallBack(this) {
            @Override
            public void onSuccess(ResponseData netResponse) {
                if (netResponse.getStatus() == HTTP_RESULT_STATUS_FAIL) {
                    changeLiveCurriculumStatus(id, status);
                }
            }
        });
    }

    @Override
    public void saveVodRecord(PostSaveVodRecordData postSaveVodRecordData, boolean closePlane) {
        // When closePlane is true, the view is finished from onFinish after the base onFinish
        // runs. The success handler itself does nothing.
        mModel.saveVodRecord(postSaveVodRecordData, new NetCallBack<String>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (closePlane) {
                    mView.finish();
                }
            }

            @Override
            public void onSuccess(ResponseData<String> netResponse) {
            }
        });
    }

    @Override
    public void queryLiveCurriculumCoupon(int curriculumId) {
        // The curriculum id is sent as a decimal string here.
        mModel.queryLiveCurriculumCoupon(String.valueOf(curriculumId), new NetCallBack<CardData>(this) {
            @Override
            public void onSuccess(ResponseData<CardData> netResponse) {
                mView.setCouponView(netResponse.getData());
            }
        });
    }

    @Override
    public void applyCurriculum(CurriculumOrderForm form) {
        mModel.applyCurriculum(form, new NetCallBack<PayResultData>(this) {
            @Override
            public void onSuccess(ResponseData<PayResultData> netResponse) {
                // With no pay parameter, the purchase is treated as done at once and takes the
                // same steps as a paid AppPayRetult. Otherwise PayUtils starts payment using the
                // view cast to Activity, so the view must be an Activity.
                if (netResponse.getData().getPayParam() == null) {
                    mView.paymentSuccessful();
                    if (!mModel.isTeacher()) {
                        mView.showBindBabyDialog();
                    }
                } else {
                    PayUtils.payResult(netResponse.getData().getPayParam(), (Activity) mView, form.getPayType());
                }

            }
        });
    }

    @Override
    public void bindBaby(Integer babyId, int curriculumId) {
        // babyId is passed through unchecked. On success the view shows a confirmation, and
        // failures are left to the callback's base handling.
        mModel.bindBaby(babyId, curriculumId, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> netResponse) {
                mView.showMessage(StringUtils.getString(R.string.bound_children_successfully));
            }
        });
    }

    @Override
    public void shareLiveCurriculum(int curriculumId) {
        mModel.shareLiveCurriculum(curriculumId, new NetCallBack<CardData>(this) {
            @Override
            public void onSuccess(ResponseData<CardData> netResponse) {
                CardData cardData = netResponse.getData();
                // A null card shows nothing; otherwise the message includes the card's title.
                if (cardData != null) {
                    mView.showMessage("获取到" + cardData.getCardTitle() + "卡券");
                }
            }
        });
    }
}
