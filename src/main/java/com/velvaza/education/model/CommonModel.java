/*
 * Fetches the current account's list of babies through the general API, running the call on the IO
 * scheduler and delivering the result or the error to the given NetCallBack on the Android main
 * thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.CommonContract;
import com.velvaza.education.entity.user.BabyData;
import com.velvaza.education.http.service.ApiServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonModel extends BaseModel implements CommonContract.Model {

    @Override
    public void queryMyBabies(NetCallBack<List<BabyData>> netCallBack) {
        ApiServer.getRequest()
                .queryMyBabies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
