/*
 * Saves children's works for an offline class. saveProduction checks and sends one record, and
 * saveProductions sends a list without checks. listOfflineClassProduction loads a class's records
 * for a class id and a time in milliseconds. On success, each save hands the result back to the
 * view.
 */
package com.velvaza.education.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.TeacherChildAddWorksContract;
import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.TeacherChildAddWorksModel;

import java.util.ArrayList;
import java.util.List;

public class TeacherChildAddWorksPresenter extends BasePresenter<TeacherChildAddWorksModel, TeacherChildAddWorksContract.View>
        implements TeacherChildAddWorksContract.Presenter {

    public TeacherChildAddWorksPresenter(TeacherChildAddWorksContract.View view) {
        super(view);
    }

    @Override
    protected TeacherChildAddWorksModel createModel() {
        return new TeacherChildAddWorksModel();
    }

    @Override
    public void saveProduction(final ChildWorkData childWorkData) {
        // A null id marks a new record; only new records must carry a comment and an image, while
        // an existing record is sent as it is.
        if (childWorkData.getId() == null) {

            if (StringUtils.isEmpty(childWorkData.getSendWord())) {
                mView.showMessage("评语不能为空！！");
                return;
            }
            if (StringUtils.isEmpty(childWorkData.getImg())) {
                // The type picks the message: 1 asks for the work image, and any other value asks
                // for the certificate image.
                mView.showMessage(childWorkData.getType() == 1 ? "作品图片不能为空" : "奖状图片不能为空");
                return;
            }
        }
        // Sent only once the checks above pass, or for an existing record. Loading shows only then,
        // since a refused row returns before any request could end it.
        mView.showLoading();
        mModel.saveProduction(childWorkData, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // The same object that was sent comes back with true, so the view can update the
                // row it already holds.
                mView.saveProductionResult(childWorkData, true);
            }
        });

    }


    @Override
    public void listOfflineClassProduction(int offlineClassId, long timeMillis) {
        mModel.listOfflineClassProduction(offlineClassId, timeMillis, new NetCallBack<List<ChildWorkData>>(this) {
            @Override
            public void onSuccess(ResponseData<List<ChildWorkData>> data) {
                mView.setOfflineClassProductionView(data.getData());
            }
        });
    }

    @Override
    public void saveProductions(ArrayList<ChildWorkData> childWorkDataList) {
        // No per-item checks and no loading indicator here, unlike the single save.
        mModel.saveProductions(childWorkDataList, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.saveProductionsSuc();
            }
        });
    }
}
