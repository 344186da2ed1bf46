/*
 * Backs the teacher home screen: it loads the teacher's live list, looks up push URLs per course,
 * fetches a user signature and updates the user record. Each Model method answers through a
 * NetCallBack. Presenter methods mirror these without callbacks, and results go to the View's list
 * setters and setUsersig.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.teacher.TeacherLiveList;
import com.velvaza.education.entity.teacher.TeacherOffLine;
import com.velvaza.education.entity.user.LoginData;

import java.util.List;

public interface TeacherMainContract {
    interface Model extends IModel{
        void queryMyLiveList(NetCallBack<List<TeacherLiveList>> netCallBack);
        void queryLivePushUrl(int curriculumId,NetCallBack<LivePushUrlData> netCallBack);
        void queryUserSig(NetCallBack<String> netCallBack);
        void updateUser(LoginData loginRespBody, NetCallBack<String> netCallBack);
    }

    interface View extends IView{
        void setLiveDataListView(List<TeacherLiveList> list);
        void setOffLineDataListView(List<TeacherOffLine> list);
        /**
         * The course id is handed back alongside the URL data, so the View can match the result to
         * the course it asked about.
         */
        void queryLivePushUrlSuc(int curriculumId,LivePushUrlData livePushUrlRes);
        void setUsersig(String usersig);
    }

    interface Presenter extends IPresenter{
        void queryMyLiveList();
        void queryLivePushUrl(int curriculumId);
        /**
         * Has no Model counterpart in this contract; its results match the setOffLineDataListView
         * type.
         */
        void queryListOffline();
        void queryUserSig();
        void updateUser(LoginData loginData);
    }
}
