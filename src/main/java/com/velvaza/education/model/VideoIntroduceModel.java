/*
 * Fetches a VodId for a course id for the video introduction screen. The id is sent as a decimal
 * string, the request runs on an IO thread, and the result reaches the callback on the main
 * thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.VideoIntroduceContract;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoIntroduceModel extends BaseModel implements VideoIntroduceContract.Model {
    @Override
    public void queryVodId(int id, NetCallBack<VodId> back) {
        ApiServer.getRequest()
                .queryVodId(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back);
    }
}
