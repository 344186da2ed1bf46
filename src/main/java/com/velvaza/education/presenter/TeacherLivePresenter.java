package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.TeacherLiveContract;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.TeacherLiveModel;

/**
 * Presenter that tells the server to change a live course's status.
 */
public class TeacherLivePresenter extends BasePresenter<TeacherLiveModel, TeacherLiveContract.View> implements TeacherLiveContract.Presenter {
    public TeacherLivePresenter(TeacherLiveContract.View view) {
        super(view);
    }

    @Override
    protected TeacherLiveModel createModel() {
        return new TeacherLiveModel();
    }

    @Override
    public void changeLiveCurriculumStatus(final int id, final int liveStatus) {
        // Raw callback type; only the status of the response is read.
        mModel.changeLiveCurriculumStatus(id, liveStatus, new NetCallBack(this) {

            @Override
            public void onSuccess(ResponseData data) {
            }

            @Override
            public void onFailure(String message, int code) {
                // NetCallBack.onNext hands a status-0 answer here with the body's code 200:
                // retry until the server accepts the status change
                if (code == 200) {
                    changeLiveCurriculumStatus(id, liveStatus);
                } else {
                    super.onFailure(message, code);
                }
            }
        });
    }
}
