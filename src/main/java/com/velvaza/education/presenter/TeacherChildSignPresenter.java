/*
 * Lists the babies of an offline class and signs the chosen ones in; babySignIn takes the
 * selection as one string and checks it before any request is sent.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.TeacherChildSignContract;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.TeacherChildSignModel;

import java.util.List;

public class TeacherChildSignPresenter extends BasePresenter<TeacherChildSignModel,TeacherChildSignContract.View> implements TeacherChildSignContract.Presenter {
    public TeacherChildSignPresenter(TeacherChildSignContract.View view) {
        super(view);
    }

    @Override
    protected TeacherChildSignModel createModel() {
        return new TeacherChildSignModel();
    }

    @Override
    public void queryOfflineBabies(long classId) {
        mModel.queryOfflineBabies(classId,new NetCallBack<List<OfflineBabies>>(this){
            @Override
            public void onSuccess(ResponseData<List<OfflineBabies>> data) {
                mView.setOfflineBabies(data.getData());
            }
        });
    }

    public void babySignIn(final String canSignBaby, long classId) {
        // Null and empty mean different things: null means nothing was chosen, empty means no
        // child is left to sign in; each case only shows a message.
        if(canSignBaby == null){
            mView.showMessage("请先选择要签到的孩子");
            return;
        }
        if(canSignBaby.isEmpty()){
            mView.showMessage("所有的孩子已经签到完毕");
            return;
        }
        mModel.babySignIn(canSignBaby, classId, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // The same string that was sent goes to signSuc, so the view knows which selection
                // succeeded.
                mView.signSuc(canSignBaby);
            }
        });
    }
}
