/*
 * Redeems a share code for a card for the web view screen. The request runs on an IO thread and
 * delivers the CardData to the callback on the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.WebViewContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebViewModel extends BaseModel implements WebViewContract.Model {

    /**
     * The code string is passed on as given, with no check for null or empty.
     */
    public void shareGetCard(String code, NetCallBack<CardData> back) {
        ApiServer.getRequest()
                .shareGetCard(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }
}
