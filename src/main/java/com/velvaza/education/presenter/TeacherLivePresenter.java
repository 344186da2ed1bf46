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

    /** Times a refused status change is sent again before the refusal is shown */
    private static final int RETRIES = 3;
    private int retried;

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
                retried = 0;
            }

            @Override
            public void onFailure(String message, int code) {
                // NetCallBack.onNext hands a status-0 answer here with the body's code 200:
                // sent again up to RETRIES times, then the refusal is shown
                if (code == 200 && retried++ < RETRIES) {
                    changeLiveCurriculumStatus(id, liveStatus);
                } else {
                    retried = 0;
                    super.onFailure(message, code);
                }
            }
        });
    }
}
