/*
 * Handles the wallet details response for ActivityGameConfusedColorsDetails. A success is parsed
 * into PojoWalletDetails and passed to onWalletLoaded when its result flag is true. The
 * unauthorized code registers WalletDetailsReloadCallback, and any other failure calls
 * showSomethingWrongError.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WalletDetailsResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColorsDetails activity;

    WalletDetailsResponseListener(ActivityGameConfusedColorsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            // The loader is hidden before parsing. Every success path therefore leaves it hidden,
            // including malformed JSON, a null result or a false result flag, and none of these
            // shows a message.
            this.activity.app.hideLoader();
            try {
                PojoWalletDetails walletDetails = new Gson().fromJson(response, PojoWalletDetails.class);
                if (walletDetails != null && walletDetails.isResultFlag()) {
                    try {
                        // Exceptions from onWalletLoaded are printed only, so a failure there does
                        // not escape the network callback.
                        this.activity.onWalletLoaded(walletDetails);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.app.hideLoader();
            this.activity.app.validateSecurityHash();
            this.activity.app.setListener(new WalletDetailsReloadCallback(this));
        } else {
            this.activity.showSomethingWrongError();
        }
    }
}
