/*
 * Loads the user's cards and claims one: getMyCard returns a List of CardData for showGetCardView,
 * and drawCard sends back a single CardData and gets a String result.
 */
package com.velvaza.education.contract;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IModel;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.entity.card.CardData;

import java.util.List;

public interface MainContract {
    interface Model extends IModel{
        void getMyCard(NetCallBack<List<CardData>> netCallBack);
        void drawCard(CardData cardRespBody, NetCallBack<String> netCallBack);
    }
    interface View extends IView{
        void showGetCardView(List<CardData> cards);
        void initVp();
        /**
         * Takes no argument, so the View itself keeps track of which card comes next.
         */
        void showNextCard();
    }
    interface Presenter extends IPresenter{
        void getMyCard();
        void drawCard(CardData cardRespBody);
    }
}
