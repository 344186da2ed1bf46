/*
 * Fetches the user's baby list through a CommonModel and, on success, hands the returned list
 * straight to the view's setBabyList.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.CommonContract;
import com.velvaza.education.entity.user.BabyData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.CommonModel;

import java.util.List;

public class CommonPresenter extends BasePresenter<CommonModel, CommonContract.View> implements CommonContract.Presenter {
    public CommonPresenter(CommonContract.View view) {
        super(view);
    }

    @Override
    protected CommonModel createModel() {
        return new CommonModel();
    }
    @Override
    public void queryMyBabies() {
        // The callback is given this presenter. Only success is handled here, and the data goes to
        // the view without a null check.
        mModel.queryMyBabies(new NetCallBack<List<BabyData>>(this) {
            @Override
            public void onSuccess(ResponseData<List<BabyData>> netResponse) {
                mView.setBabyList(netResponse.getData());
            }
        });
    }
}
