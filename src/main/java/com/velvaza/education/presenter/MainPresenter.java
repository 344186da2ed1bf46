/*
 * Backs the card feature: getMyCard fetches the user's cards for the view, and drawCard sends one
 * card and, on success, has the view move to the next one.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.MainContract;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.model.MainModel;

import java.util.List;

public class MainPresenter extends BasePresenter<MainModel, MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    @Override
    public void getMyCard() {
        mModel.getMyCard(new NetCallBack<List<CardData>>(this) {
            @Override
            public void onSuccess(ResponseData<List<CardData>> data) {
                mView.showGetCardView(data.getData());
            }
        });
    }

    @Override
    public void drawCard(CardData cardData) {
        mModel.drawCard(cardData, new NetCallBack<String>(this) {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // The response string is ignored; the view moves on only when the request
                // succeeds.
                mView.showNextCard();
            }
        });
    }
}
