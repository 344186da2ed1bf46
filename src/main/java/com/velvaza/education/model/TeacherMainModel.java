/*
 * Backs the teacher home screen by mixing both ApiServer proxies. The teacher API serves the
 * teacher's live courses, stream push info and offline classes, and the general API updates the
 * user and fetches the user signature. Each call runs on the IO scheduler and reports to the
 * NetCallBack on the main thread, and the model holds no state.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.TeacherMainContract;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.teacher.TeacherLiveList;
import com.velvaza.education.entity.teacher.TeacherOffLine;
import com.velvaza.education.entity.user.LoginData;
import com.velvaza.education.http.service.ApiServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherMainModel extends BaseModel implements TeacherMainContract.Model {

    @Override
    public void queryMyLiveList(NetCallBack<List<TeacherLiveList>> netCallBack) {
        ApiServer.getTeacherRequest()
                .queryMyLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    /**
     * Sends a LoginData object as the update, reusing the login payload type.
     */
    @Override
    public void updateUser(LoginData loginData, NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .updateUser(loginData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }

    @Override
    public void queryLivePushUrl(int curriculumId, NetCallBack<LivePushUrlData> netCallBack) {
        ApiServer.getTeacherRequest()
                .queryLivePushUrl(curriculumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);

    }

    /**
     * Makes the same general-API signature request as CursesLiveDetailsModel.queryUserSig.
     */
    @Override
    public void queryUserSig(NetCallBack<String> netCallBack) {
        ApiServer.getRequest()
                .queryUserSig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    public void queryListOffline(NetCallBack<List<TeacherOffLine>> netCallBack) {
        ApiServer.getTeacherRequest()
                .queryListOffline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

}
