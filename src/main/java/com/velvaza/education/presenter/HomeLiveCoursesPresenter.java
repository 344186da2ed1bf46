/*
 * Loads the live-course home screen: liveIndex fetches the index data, hands it and its course
 * list to the view, then resets paging and pulls the first page of past lives through historyLive.
 * historyPageNum is the only state the two requests share.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.HomeLiveCoursesContract;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.http.BaseListData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.HomeLiveCoursesModel;

public class HomeLiveCoursesPresenter extends BasePresenter<HomeLiveCoursesModel, HomeLiveCoursesContract.View> implements HomeLiveCoursesContract.Presenter {
    public HomeLiveCoursesPresenter(HomeLiveCoursesContract.View view) {
        super(view);
    }

    @Override
    protected HomeLiveCoursesModel createModel() {
        return new HomeLiveCoursesModel();
    }

    @Override
    public void liveIndex() {
        mModel.liveIndex(new NetCallBack<LiveIndexData>(this) {
            @Override
            public void onSuccess(ResponseData<LiveIndexData> data) {
                mView.setIndexData(data.getData());
                mView.setLiveCurriculumView(data.getData().getSowingCulumVos());
                // Reset before historyLive so that reloading the index starts past lives again
                // from page 1.
                historyPageNum = 1;
                historyLive();
            }
        });
    }

    /**
     * Next page number for historyLive; it advances when a request is sent, whether or not that
     * request succeeds.
     */
    private int historyPageNum;

    @Override
    public void historyLive() {
        // The post-increment sends the current value: after liveIndex sets 1, this call asks for
        // page 1 and leaves 2 for the next call.
        mModel.historyLive(historyPageNum++,new NetCallBack<BaseListData<SowingCulumVos>>(this) {
            @Override
            public void onSuccess(ResponseData<BaseListData<SowingCulumVos>> data) {
                mView.setHistory(data.getData().getList(),data.getData().isLastPage());
            }
        });
    }
}
