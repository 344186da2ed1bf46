/*
 * Fetches the outstanding-works content as one string and passes it to the view; loading is shown
 * before the request starts.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.HomeOutStandingWorksContract;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.HomeOutStandingWorksModel;

public class HomeOutStandingWorksPresenter extends BasePresenter<HomeOutStandingWorksModel, HomeOutStandingWorksContract.View>
        implements HomeOutStandingWorksContract.Presenter {

    public HomeOutStandingWorksPresenter(HomeOutStandingWorksContract.View view) {
        super(view);
    }

    @Override
    protected HomeOutStandingWorksModel createModel() {
        return new HomeOutStandingWorksModel();
    }

    @Override
    public void queryExcellentWork() {
        mView.showLoading();
        // The result is a plain string, handed to setOutstandingWorks unparsed.
        mModel.queryExcellentWork(new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                mView.setOutstandingWorks(data.getData());
            }

            // Adds nothing to the inherited failure handling; the error and code go straight to
            // NetCallBack's own onFailure.
            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
            }
        });
    }
}
