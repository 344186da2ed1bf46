/*
 * Gives the video introduction screen a Model query that maps a content id to a VodId and a View
 * hook, LoadingVideo. Its Presenter declares no methods of its own.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.curriculum.VodId;

public interface VideoIntroduceContract {
    interface Model extends IModel{
        void queryVodId(int contentId,NetCallBack<VodId> netCallBack);
    }

    interface View extends IView{
        void LoadingVideo();
    }

    interface Presenter extends IPresenter{
    }
}
