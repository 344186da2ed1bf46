/*
 * Handles the user's cards: getMyCard lists them and drawCard submits one CardData to the drawCard
 * endpoint, both through the general API with callbacks on the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.MainContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.http.service.ApiServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModel extends BaseModel implements MainContract.Model {
    @Override
    public void getMyCard(NetCallBack<List<CardData>> netCallBack) {
        ApiServer.getRequest()
                .getMyCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }

    /**
     * The whole CardData object is sent as the request argument, and only a String reply comes
     * back.
     */
    @Override
    public void drawCard(CardData cardData, NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .drawCard(cardData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }
}
