/*
 * Supports offline-class sign-in for teachers: queryOfflineBabies lists the children of a class,
 * and babySignIn sends the chosen ids with the class id. Both go through the teacher API, with
 * results on the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.TeacherChildSignContract;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.http.service.ApiServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherChildSignModel extends BaseModel implements TeacherChildSignContract.Model{
    /**
     * Unlike listOfflineClassProduction, the class id here stays a long rather than being turned
     * into a string.
     */
    @Override
    public void queryOfflineBabies(long classId, NetCallBack<List<OfflineBabies>> netCallBack) {
        ApiServer.getTeacherRequest()
                .queryOfflineBabies(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Override
    public void babySignIn(String babyIds, long classId, NetCallBack<String> netCallBack) {
        // babyIds and classId are forwarded unchanged; no format check happens here.
        ApiServer.getTeacherRequest()
                .babySignIn(babyIds, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
