/*
 * Presenter for the web view screen: it requests a card for an H5 share URL through WebViewModel
 * and reports the card title to the view, and it relays ShareData events from the event bus to the
 * view's shareSuc.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.WebViewContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.share.ShareData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.WebViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewPresenter extends BasePresenter<WebViewModel, WebViewContract.View> implements WebViewContract.Presenter {


    public WebViewPresenter(WebViewContract.View view) {
        super(view);
    }

    @Override
    protected WebViewModel createModel() {
        return new WebViewModel();
    }

    /**
     * @param url h5分享抽卡
     */
    public void shareGetCard(String url) {
        mModel.shareGetCard(url, new NetCallBack<CardData>(this) {
            @Override
            public void onSuccess(ResponseData<CardData> response) {
                // When the response carries no card, no message is shown.
                if(null != response.getData()) {
                    mView.showMessage("获取到" + response.getData().getCardTitle() + "卡券");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuc(ShareData shareData) {
        mView.shareSuc();
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets shareSuc receive ShareData posts; the video details presenter
        // subscribes to the same event type, so both react if both are registered.
        return true;
    }
}
