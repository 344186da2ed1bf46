/*
 * Serves the recorded-course home page. One Model query returns HomeRecordingCoursesData, and its
 * banner pictures, course list and course types feed three separate View setters. Image strips and
 * a featured video are set through View methods of their own.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.home.HomeRecordingCoursesData;
import com.velvaza.education.entity.home.SmailConfigData;

import java.util.List;

public interface HomeRecordingCoursesContract {
    interface Model extends IModel{
        void queryCurriculumIndex(NetCallBack<HomeRecordingCoursesData> httpRes);
    }

    interface View extends IView{
        void setBannerView(List<HomeRecordingCoursesData.RotationPicturesBean> rotationPictures);
        void setVodCurriculumView(List<HomeRecordingCoursesData.VodCurriculumVosBean> vodCurriculumVos);
        void setCurriculumTypesView(List<HomeRecordingCoursesData.CurriculumTypesBean> typesBeans);
        void setSmailImgs(List<SmailConfigData.ImgConfigBean> data);
        void setBottomSmailImgs(List<SmailConfigData.ImgConfigBean> data);
        /**
         * The featured video is given as four separate Strings: file id, play key, image and name.
         */
        void setHomeVod(String fileId,String playKey,String vodImg,String vodName);
    }

    interface Presenter extends IPresenter{
        void queryCurriculumIndex();
        /**
         * Neither image query has a matching Model method in this contract.
         */
        void querySmailImgs();
        void querySmailBottomImgs();
    }
}
