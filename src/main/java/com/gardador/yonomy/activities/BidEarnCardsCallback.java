/*
 * Handles the reply to the card-list request of the bid-and-earn home page. On success the JSON
 * body is parsed with Gson into PojoEarnDealCard and stored in the activity's earnDealCard field.
 * When its result flag is set, its cards go to the activity's static showEarnCards. On failure,
 * the unauthorized code hides the loader, revalidates the security hash and registers
 * BidAndEarnRefreshCallback as the controller listener; any other failure hides the loader and
 * shows the activity's error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoEarnDealCard;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class BidEarnCardsCallback implements ResponseCallback {
    final ActivityBidAndEarnHomePage activity;
    final String message;
    final String contentType;

    BidEarnCardsCallback(ActivityBidAndEarnHomePage activity, String message, String contentType) {
        this.activity = activity;
        this.message = message;
        this.contentType = contentType;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            this.activity.appController.hideLoader();
            try {
                this.activity.earnDealCard =
                        new Gson().fromJson(result, PojoEarnDealCard.class);
                // A null parse result or a false result flag ends at the hideLoader below, and no
                // cards are shown.
                if ((this.activity.earnDealCard != null)
                        && (this.activity.earnDealCard.getResultflag())) {
                    try {
                        ActivityBidAndEarnHomePage.showEarnCards(
                                this.activity, this.activity.earnDealCard.getData().getCards());
                        return;
                    } catch (Exception e) {
                        this.activity.appController.hideLoader();
                        e.printStackTrace();
                        return;
                    }
                }
                this.activity.appController.hideLoader();
                return;
            } catch (JsonSyntaxException sytaxExp) {
                this.activity.appController.hideLoader();
                sytaxExp.printStackTrace();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new BidAndEarnRefreshCallback(this));
            } else {
                this.activity.appController.hideLoader();
                this.activity.showError();
            }
        }
    }
}
