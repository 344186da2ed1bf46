/*
 * Feeds the live-course home page. One Model call returns LiveIndexData for the index and the live
 * course list. A second call fetches past broadcasts one page at a time as BaseListData of
 * SowingCulumVos.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.http.BaseListData;

import java.util.List;

public interface HomeLiveCoursesContract {
    interface Model extends IModel{
        void liveIndex(NetCallBack<LiveIndexData> netCallBack);
        void historyLive(int page,NetCallBack<BaseListData<SowingCulumVos>> netCallBack);

    }
    interface View extends IView{
        void setIndexData(LiveIndexData liveIndexData);
        /**
         * isLastPage tells the view whether another page can be requested.
         */
        void setHistory(List<SowingCulumVos> sowingCulumVosList, boolean isLastPage);
        void setLiveCurriculumView(List<LiveIndexData.LiveCurriculumVosBean> liveCurriculumVos);
    }

    interface Presenter extends IPresenter{
        void liveIndex();
        /**
         * The Model's historyLive takes a page number, but this method takes none, so the page
         * counter is the Presenter's to keep.
         */
        void historyLive();

    }
}
