/*
 * Drives the recorded-courses home screen. One index request fans a single response out to the
 * banner, course-type, course-list and featured-video setters. Two config queries read JSON
 * strings under fixed keys and parse them into image lists. Nothing in these methods makes one
 * request wait for another.
 */
package com.velvaza.education.presenter;

import com.alibaba.fastjson.JSONArray;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.HomeRecordingCoursesContract;
import com.velvaza.education.entity.home.HomeRecordingCoursesData;
import com.velvaza.education.entity.home.SmailConfigData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.HomeRecordingCoursesModel;

/**
 * desc : 初始化首页数据
 */
public class HomeRecordingCoursesPresenter extends BasePresenter<HomeRecordingCoursesModel, HomeRecordingCoursesContract.View>
        implements HomeRecordingCoursesContract.Presenter {
    public HomeRecordingCoursesPresenter(HomeRecordingCoursesContract.View view) {
        super(view);
    }

    @Override
    protected HomeRecordingCoursesModel createModel() {
        return new HomeRecordingCoursesModel();
    }

    @Override
    public void queryCurriculumIndex() {
        mView.showLoading();
        mModel.queryCurriculumIndex(new NetCallBack<HomeRecordingCoursesData>(this) {
            @Override
            public void onSuccess(ResponseData<HomeRecordingCoursesData> data) {
                // Read once and reused; the four setters run in turn, and each gets one part of
                // the same response.
                HomeRecordingCoursesData courses = data.getData();
                mView.setBannerView(courses.getRotationPictures());
                mView.setCurriculumTypesView(courses.getCurriculumTypes());
                mView.setVodCurriculumView(courses.getVodCurriculumVos());
                // The featured video reaches the view as four separate fields (file id, play key,
                // image, name) rather than as one object.
                mView.setHomeVod(courses.getFileId(), courses.getPlayKey(), courses.getVodImg(), courses.getVodName());
            }
        });
    }

    @Override
    public void querySmailImgs() {
        // Both config queries go through getConfigContent and differ only in the key and in the
        // view setter that receives the result.
        mModel.getConfigContent("INDEX_SMAIL_IMGS", new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // The config value arrives as a JSON array string; fastjson's parseArray turns it
                // into a list of ImgConfigBean.
                mView.setSmailImgs(JSONArray.parseArray(data.getData(), SmailConfigData.ImgConfigBean.class));
            }
        });
    }

    @Override
    public void querySmailBottomImgs() {
        mModel.getConfigContent("INDEX_SMAIL_BOTTOM_IMGS", new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.setBottomSmailImgs(JSONArray.parseArray(data.getData(), SmailConfigData.ImgConfigBean.class));
            }
        });
    }
}
