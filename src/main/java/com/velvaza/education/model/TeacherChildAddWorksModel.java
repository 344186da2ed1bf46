/*
 * Saves and lists children's works for an offline class through the teacher API. saveProduction
 * sends one ChildWorkData, saveProductions sends a whole list in one request, and
 * listOfflineClassProduction reads back the works of a class for a given date.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.TeacherChildAddWorksContract;
import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.http.service.ApiServer;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherChildAddWorksModel extends BaseModel implements TeacherChildAddWorksContract.Model {
    @Override
    public void saveProduction(ChildWorkData data, NetCallBack<String> netCallBack) {
        ApiServer.getTeacherRequest()
                .saveProduction(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Override
    public void listOfflineClassProduction(int classId, long date, NetCallBack<List<ChildWorkData>> netCallBack) {
        // Both numbers are converted to strings before sending; for example, classId 7 and date
        // 123 go out as "7" and "123".
        ApiServer.getTeacherRequest()
                .listOfflineClassProduction(String.valueOf(classId),String.valueOf(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * The list travels in one call, so the callback fires once for the whole batch.
     */
    @Override
    public void saveProductions(ArrayList<ChildWorkData> childWorkData, NetCallBack<String> netCallBack) {
        ApiServer.getTeacherRequest()
                .saveProductions(childWorkData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
