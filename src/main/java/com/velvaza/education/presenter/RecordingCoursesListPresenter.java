/*
 * Loads the recorded courses for one classification and gives the view the list taken from the
 * response's list wrapper.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.RecordingCoursesListContract;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.http.BaseListData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.RecordingCoursesListModel;

public class RecordingCoursesListPresenter extends BasePresenter<RecordingCoursesListModel,RecordingCoursesListContract.View> implements RecordingCoursesListContract.Presenter {
    public RecordingCoursesListPresenter(RecordingCoursesListContract.View view) {
        super(view);
    }

    @Override
    protected RecordingCoursesListModel createModel() {
        return new RecordingCoursesListModel();
    }

    @Override
    public void getCurriculumContentVos(int classify) {
        // The first argument is a fixed 0 and the classification passes through unchanged, so
        // repeated calls for one classify send the same request.
        mModel.getCurriculumContentVos(0,classify,new NetCallBack<BaseListData<VodCurriculumVos>>(this){
            @Override
            public void onSuccess(ResponseData<BaseListData<VodCurriculumVos>> data) {
                // Only the list is used; the wrapper's last-page flag is dropped here, unlike in
                // the live-history paging.
                mView.setCurriculumContentVos(data.getData().getList());
            }
        });
    }
}
