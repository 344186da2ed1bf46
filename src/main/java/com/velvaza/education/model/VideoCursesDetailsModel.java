/*
 * Runs the requests behind the video course detail screen. Each method makes one call on the
 * shared ApiServer request object, runs it on an RxJava IO thread and delivers the result on the
 * Android main thread to the NetCallBack, which is the subscriber. No method keeps state between
 * calls, so they may be called in any order. The endpoints differ in how they take their input:
 * some take the id as a decimal string, some take the int itself, and some take a whole form or
 * card object.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.VideoCursesDetailsContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.http.service.ApiServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields of its own, so one instance can serve any number of requests.
 */
public class VideoCursesDetailsModel extends BaseModel implements VideoCursesDetailsContract.Model {
    @Override
    public void queryVodCurriculumDetail(int id, NetCallBack<VodCurriculumDetail> back) {
        // subscribeOn keeps the network work off the caller's thread, and observeOn moves delivery
        // to the main thread so the callback may update views. Every method below uses the same
        // pair.
        ApiServer.getRequest()
                .queryVodCurriculumDetail(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void queryVodId(int id, NetCallBack<VodId> back) {
        // The id is sent as text, for example 42 becomes "42".
        ApiServer.getRequest()
                .queryVodId(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void recordPlay(int curriculumId, int lastPlayTime, int contentId, NetCallBack<String> back) {
        // The third argument is always 1 from this method; lastPlayTime and contentId are sent as
        // their decimal strings.
        ApiServer.getRequest()
                .recordPlay(String.valueOf(curriculumId), String.valueOf(lastPlayTime), 1, String.valueOf(contentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void applyCurriculum(CurriculumOrderForm form, NetCallBack<PayResultData> back) {
        ApiServer.getRequest()
                .applyCurriculum(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void queryVodCurriculumCoupon(int id, NetCallBack<CardData> back) {
        // Unlike queryVodCurriculumDetail, the id goes to the request as an int, not as a string.
        ApiServer.getRequest()
                .queryVodCurriculumCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void bindBaby(Integer babyId, int curriculumId, NetCallBack<String> back) {
        // babyId is a boxed Integer and is passed on unchecked, so it can reach the request as
        // null.
        ApiServer.getRequest()
                .curriculumBindBaby(babyId, curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void getCurriculumCard(int id, NetCallBack<List<CardData>> back) {
        ApiServer.getRequest()
                .getCurriculumCard(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }

    @Override
    public void drawCard(CardData cardData, NetCallBack<String> dataNetCallBack) {
        // The whole CardData object is handed to the request, not just an identifier.
        ApiServer.getRequest()
                .drawCard(cardData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataNetCallBack);
    }

    @Override
    public void shareVodCurriculum(int id, NetCallBack<CardData> back) {
        // The callback gets a CardData, the same type the coupon query returns.
        ApiServer.getRequest()
                .shareVodCurriculum(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }
}
