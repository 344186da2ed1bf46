/*
 * Lets the teacher live screen change a live course's status by course id and int status. The
 * Model answers through a raw NetCallBack, and the View declares no methods of its own.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;

public interface TeacherLiveContract {
    interface Model extends IModel{
        void changeLiveCurriculumStatus(int curriculumId, int status, NetCallBack netCallBack);
    }
    interface View extends IView{

    }

    interface Presenter extends IPresenter{
        void changeLiveCurriculumStatus(int curriculumId, int status);
    }
}
