/*
 * Handles the reply that loads pre-earn category cards for the earn home presenter. On success, it
 * hides the loader and parses the body. A good parse resets the presenter's card list and passes
 * the data on for display. A parse that fails, gives null or has its result flag unset shows the
 * empty pre-earn state. On failure, it runs the security hash check for the unauthorized code and
 * shows an error message otherwise.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannelCardData;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

import java.util.ArrayList;

class EarnCategoryCardsCallback implements PostApiRequest.ResponseCallback {

    final EarnHomePresenter presenter;
    final String areaId;
    final String categoryId;

    EarnCategoryCardsCallback(EarnHomePresenter presenter, String areaId, String categoryId) {
        this.presenter = presenter;
        this.areaId = areaId;
        this.categoryId = categoryId;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            MessageLogger.log("EARN==YUPEE", "networkCallForPreAndEarnCategoryCards--SUCCESS");
            presenter.appController.hideLoader();
            PojoYupeeCardsChannelCardData yupeeCardsData;
            try {
                yupeeCardsData = new Gson().
                        fromJson(response, PojoYupeeCardsChannelCardData.class);
            } catch (JsonSyntaxException e) {
                yupeeCardsData = null;
            }
            if (yupeeCardsData != null && yupeeCardsData.isResultFlag()) {

                try {
                    // A fresh list is assigned before showing, so the presenter starts this load
                    // from an empty card list.
                    presenter.preEarnCards = new ArrayList<>();
                    presenter.showPreEarnCards(yupeeCardsData.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                presenter.view.showPreEarnEmpty();
            }
        } else {
            MessageLogger.log("EARN==YUPEE", "networkCallForPreAndEarnCategoryCards--FAILURE");
            if (response.equals(ContestConstants.unauthorizedCode)) {
                presenter.appController.hideLoader();
                presenter.appController.validateSecurityHash();
                presenter.appController.setListener(new ContestPoolCallback(this));
            } else {
                presenter.showErrorMessage();
            }
        }
    }
}
