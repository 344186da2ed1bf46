/*
 * Lists and saves children's works for an offline class. Works are fetched by class id and a time
 * in milliseconds. They are saved either as a whole ArrayList or one at a time.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.teacher.ChildWorkData;

import java.util.ArrayList;
import java.util.List;

public interface TeacherChildAddWorksContract {
    interface Model extends IModel{
        void listOfflineClassProduction(int offlineClassId,long timeMillis,NetCallBack<List<ChildWorkData>> httpRes);
        void saveProductions(ArrayList<ChildWorkData> childWorkData,NetCallBack<String> httpRes);
        void saveProduction(ChildWorkData childWorkData,NetCallBack<String> httpRes);
    }

    interface View extends IView{
        void setOfflineClassProductionView(List<ChildWorkData> productionVos);
        void saveProductionsSuc();
        /**
         * Reports the outcome for each item by returning the ChildWorkData with a success flag,
         * whereas saveProductionsSuc only signals that a batch succeeded.
         */
        void saveProductionResult(ChildWorkData childWorkData, boolean isSuc);
    }

    interface Presenter extends IPresenter{
        void listOfflineClassProduction(int offlineClassId,long timeMillis);
        void saveProductions(ArrayList<ChildWorkData> childWorkData);
        void saveProduction(ChildWorkData production);
    }
}
