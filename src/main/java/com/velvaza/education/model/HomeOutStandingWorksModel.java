/*
 * Requests the excellent-works listing through the general API and hands the reply to the callback
 * on the main thread as a plain String, leaving any parsing to the caller.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.HomeOutStandingWorksContract;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeOutStandingWorksModel extends BaseModel implements HomeOutStandingWorksContract.Model {
    @Override
    public void queryExcellentWork(NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .queryExcellentWork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
