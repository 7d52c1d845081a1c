/*
 * Handles the wallet refresh reply on the deal details screen. A parsed PojoWalletDetails with a
 * true result flag first updates the wallet through onWalletRefreshed and then calls
 * onJoinClicked, so the join step runs only after the update. An unauthorized failure starts
 * security-hash revalidation; other failures show the load error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class DealDetailsResponseHandler2 implements PostApiRequest.ResponseCallback {
    final ActivityDealDetails activity;

    DealDetailsResponseHandler2(ActivityDealDetails activityDealDetails) {
        activity = activityDealDetails;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.appController.hideLoader();
            try {
                PojoWalletDetails pojoWalletDetails = new Gson().fromJson(response, PojoWalletDetails.class);
                // A null parse, a false flag or malformed JSON leaves the screen as it is once the
                // loader is hidden.
                if (pojoWalletDetails != null && pojoWalletDetails.isResultFlag()) {
                    try {
                        activity.onWalletRefreshed(pojoWalletDetails);
                        activity.onJoinClicked();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestRetryListener(this));
            return;
        } else {
            activity.showLoadError();
        }
    }
}
