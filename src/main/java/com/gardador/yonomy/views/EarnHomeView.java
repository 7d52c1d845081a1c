/*
 * Lists the calls that fill the earn home screen. These cover a message, the channel grid and
 * header, switches for the earn, quiz and express tabs, and adapter setters for areas, pre-earn
 * cards, categories and card lists. There are separate empty-state calls for pre-earn, quiz and
 * express content; the implementing screen decides how each call looks.
 */
package com.gardador.yonomy.views;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;

import java.util.List;

import app.ui.CardListAdapter;
import app.ui.CategoryAdapter;
import app.ui.CategoryCardAdapter2;
import app.ui.CategoryTabAdapter;
import app.ui.GenericListAdapter;

/**
 * The yupee earn home screen as EarnHomePresenter drives it.
 */
public interface EarnHomeView {
    void showMessage(String msg);

    void toggleChannelBar();

    void setChannelGridAdapter(GenericListAdapter<PojoYupeeCardsChannel.Channel> channelListAdapter);

    void setChannelHeader(String name);

    void showEarnTab();

    void showQuizTab();

    void showExpressTab();

    void showPreEarnArea();

    void showPreEarnCards();

    void setAreaAdapter(GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> adapter);

    void showCategories(String categoryId, List<PojoNewEarningBasedOnChannel.LandingPageDatum> categoryList);

    void setPreEarnAdapter(CategoryCardAdapter2 adapter);

    void showPreEarnEmpty();

    void setCategoryTabAdapter(CategoryTabAdapter adapter);

    void setCategoryCardAdapter(CategoryAdapter adapter);

    void showQuizEmpty();

    void setCardListAdapter(CardListAdapter cardListAdapter);

    void showExpressEmpty();
}
