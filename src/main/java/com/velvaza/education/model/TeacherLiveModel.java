/*
 * Changes a live course's status through the teacher API. curriculumId and status are forwarded
 * unchanged, and with a raw NetCallBack the reply type is not checked at compile time.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.TeacherLiveContract;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherLiveModel extends BaseModel implements TeacherLiveContract.Model {
    @Override
    public void changeLiveCurriculumStatus(int curriculumId, int status, NetCallBack netCallBack) {
        ApiServer.getTeacherRequest()
                .changeLiveCurriculumStatus(curriculumId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
