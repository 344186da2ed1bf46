/*
 * Fetches one String of content for the outstanding-works page: the Model delivers it through a
 * NetCallBack, and the View receives it whole in setOutstandingWorks.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;

/**
 * Contract for the outstanding-works page, which receives a single HTML page.
 */
public interface HomeOutStandingWorksContract {
    interface Model extends IModel{
        void queryExcellentWork(NetCallBack<String> netCallBack);
    }
    interface View extends IView{
        void setOutstandingWorks(String content);
    }
    interface Presenter extends IPresenter{
        void queryExcellentWork();
    }
}
