/*
 * Declares the three roles for loading the user's babies: the Model hands a List of BabyData back
 * through a NetCallBack, and the View receives that list in setBabyList.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.user.BabyData;

import java.util.List;

public interface CommonContract
{
    interface Model extends IModel{
        void queryMyBabies(NetCallBack<List<BabyData>> netCallBack);
    }
    interface View extends IView{
        void setBabyList(List<BabyData> babyList);
    }
    interface Presenter extends IPresenter{
        void queryMyBabies();
    }
}
