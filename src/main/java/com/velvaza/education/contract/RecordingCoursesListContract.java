package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.http.BaseListData;

import java.util.List;

/**
 * Contract for the paged list of recorded courses of one type.
 */
public interface RecordingCoursesListContract {
   interface Model extends IModel{
       /**
        * The page number is a Model argument only.
        */
       void getCurriculumContentVos(int page, int type,NetCallBack<BaseListData<VodCurriculumVos>> httpRes);
   }

   interface View extends IView{
       void setCurriculumContentVos(List<VodCurriculumVos> contentVos);
   }

   interface Presenter extends IPresenter{
       /**
        * Takes only the type id, so paging state belongs to the Presenter.
        */
       void getCurriculumContentVos(int typeId);
   }
}
