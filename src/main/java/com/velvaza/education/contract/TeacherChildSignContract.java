/*
 * Loads the babies of an offline class and signs them in: queryOfflineBabies returns a List of
 * OfflineBabies, and babySignIn sends the chosen ids and gets a String result.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.teacher.OfflineBabies;

import java.util.List;

public interface TeacherChildSignContract {
    interface Model extends IModel{
        void queryOfflineBabies(long offlineClassId,NetCallBack<List<OfflineBabies>> netCallBack);
        /**
         * The baby ids are one comma-joined String, the class id a long.
         */
        void babySignIn(String babyIds, long offlineClassId,NetCallBack<String> netCallBack);
    }
    interface View extends IView{
        void setOfflineBabies(List<OfflineBabies> offlineBabiesList);
        /**
         * Takes the ids as one String, the same form that babySignIn sends.
         */
        void signSuc(String babyIds);
    }
    interface Presenter extends IPresenter{
        /**
         * Only the query is mirrored here; the Presenter has no babySignIn method.
         */
        void queryOfflineBabies(long offlineClassId);
    }
}
