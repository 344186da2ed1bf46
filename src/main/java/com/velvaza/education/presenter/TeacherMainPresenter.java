/*
 * Feeds the teacher's home screen. queryListOffline loads the offline classes, then chains into
 * queryMyLiveList, so the live list arrives after the offline list. updateUser saves profile
 * changes and then queries the user again. queryLivePushUrl checks a live course's status before
 * handing its push data to the view, and queryUserSig fetches the user sig string for the view.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.TeacherMainContract;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.teacher.TeacherLiveList;
import com.velvaza.education.entity.teacher.TeacherOffLine;
import com.velvaza.education.entity.user.LoginData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.TeacherMainModel;

import java.util.List;

public class TeacherMainPresenter extends BasePresenter<TeacherMainModel, TeacherMainContract.View> implements TeacherMainContract.Presenter {
    public TeacherMainPresenter(TeacherMainContract.View view) {
        super(view);
    }

    @Override
    protected TeacherMainModel createModel() {
        return new TeacherMainModel();
    }

    @Override
    public void queryMyLiveList() {
        mModel.queryMyLiveList(new NetCallBack<List<TeacherLiveList>>(this) {
            @Override
            public void onSuccess(ResponseData<List<TeacherLiveList>> data) {
                mView.setLiveDataListView(data.getData());
            }
        });
    }

    @Override
    public void queryListOffline() {
        mModel.queryListOffline(new NetCallBack<List<TeacherOffLine>>(this) {
            @Override
            public void onSuccess(ResponseData<List<TeacherOffLine>> data) {
                mView.setOffLineDataListView(data.getData());
                // Started only after the offline list succeeds, so a failed offline request leaves
                // the live list unloaded as well.
                queryMyLiveList();
            }
        });
    }

    @Override
    public void updateUser(LoginData loginData) {
        mModel.updateUser(loginData, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // Runs the inherited user query with false, and only after the update has been
                // accepted.
                queryUser(false);
            }
        });
    }

    @Override
    public void queryLivePushUrl(final int id) {
        mModel.queryLivePushUrl(id, new NetCallBack<LivePushUrlData>(this) {
            @Override
            public void onSuccess(ResponseData<LivePushUrlData> data) {
                // Status 0 shows the ended-live message, and 1 or 2 pass the id and data to the
                // view; any other status is dropped without a message.
                switch (data.getData().getLiveStatus()) {
                    case 0: {
                        mView.showMessage("直播已结束");
                    }
                    break;
                    case 1:
                    case 2: {
                        // The id captured from the call is returned alongside the data, because
                        // the response is matched to the request only through it.
                        mView.queryLivePushUrlSuc(id, data.getData());
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void queryUserSig() {
        mModel.queryUserSig(new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.setUsersig(data.getData());
            }
        });
    }
}
