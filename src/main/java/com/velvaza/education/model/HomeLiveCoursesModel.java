/*
 * Loads the home screen's live section: liveIndex fetches the index data and historyLive fetches
 * one page of past live sessions. Each request runs on the IO scheduler, with results delivered on
 * the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.HomeLiveCoursesContract;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.http.BaseListData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeLiveCoursesModel extends BaseModel implements HomeLiveCoursesContract.Model {

    @Override
    public void liveIndex(NetCallBack<LiveIndexData> netCallBack) {
        ApiServer.getRequest()
                .liveIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }

    /**
     * page is passed through unchecked, and each reply is a BaseListData page of SowingCulumVos,
     * so the caller asks for further pages by calling again with a new number.
     */
    @Override
    public void historyLive(int page, NetCallBack<BaseListData<SowingCulumVos>> netCallBack) {
        ApiServer.getRequest()
                .historyLive(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);


    }
}
