/*
 * Loads pages of recorded courses filtered by type for a list screen, through the general API's
 * queryTypeVodCurriculum call, with results delivered to the NetCallBack on the main thread.
 */
package com.velvaza.education.model;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BaseModel;
import com.velvaza.education.contract.RecordingCoursesListContract;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.http.BaseListData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description : 录播课list的model
 */
public class RecordingCoursesListModel extends BaseModel implements RecordingCoursesListContract.Model {

    /**
     * The contract method getCurriculumContentVos maps onto the queryTypeVodCurriculum request;
     * the model adds nothing and keeps no paging state.
     */
    @Override
    public void getCurriculumContentVos(int page, int type, NetCallBack<BaseListData<VodCurriculumVos>> netCallBack) {
        // page comes first, then type; neither is checked here, and each reply is one
        // BaseListData page.
        ApiServer.getRequest()
                .queryTypeVodCurriculum(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }
}
