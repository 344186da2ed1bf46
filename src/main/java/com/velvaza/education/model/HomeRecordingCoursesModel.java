/*
 * Fetches the home recorded-courses index through the general API, running the request on the IO
 * scheduler and delivering the parsed HomeRecordingCoursesData or the error to the NetCallBack on
 * the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.HomeRecordingCoursesContract;
import com.velvaza.education.entity.home.HomeRecordingCoursesData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeRecordingCoursesModel extends BaseModel implements HomeRecordingCoursesContract.Model
{

    @Override
    public void queryCurriculumIndex(NetCallBack<HomeRecordingCoursesData> netCallBack) {
        ApiServer.getRequest()
                .queryCurriculumIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }
}
