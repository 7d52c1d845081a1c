/*
 * Handles the wallet details reply for the bid and earn home page. A successful reply is parsed
 * with Gson into PojoWalletDetails and applied through updateWalletView only when its result flag
 * is set. A failed request either starts security-hash revalidation with a ContestRefreshCallback6
 * listener or shows the error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WalletDetailsResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityBidAndEarnHomePage activity;

    WalletDetailsResponseHandler(ActivityBidAndEarnHomePage activityBidAndEarnHomePage) {
        this.activity = activityBidAndEarnHomePage;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden before parsing. It therefore disappears even when the JSON is
            // malformed or the flag is false, and both of those cases leave the wallet view
            // unchanged.
            activity.appController.hideLoader();
            try {
                PojoWalletDetails details = new Gson().fromJson(response, PojoWalletDetails.class);
                if (details != null) {
                    if (details.isResultFlag()) {
                        try {
                            // Exceptions thrown while updating the wallet view are caught and
                            // printed here, so they do not escape the request callback.
                            activity.updateWalletView(details);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ContestRefreshCallback6(this));
            } else {
                activity.showError();
            }
        }
    }
}
