/*
 * Gives the web view screen only a shareSuc View hook; its Model and Presenter declare no methods
 * of their own.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;

public interface WebViewContract {
    interface Model extends IModel{
    }
    interface View extends IView{
        void shareSuc();
    }
    interface Presenter extends IPresenter{

    }
}
