/*
 * Handles the wallet-details reply for the bid-and-earn earnings screen. A success is parsed with
 * Gson and handed to the activity only when the result flag is true. An unauthorized reply
 * re-validates the security hash and registers a ReloadAppCallback built around this callback. Any
 * other failure shows the error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

class MyEarningResponseCallback2 implements PostApiRequest.ResponseCallback {

    final ActivityMyEarningBidAndEarn activity;

    MyEarningResponseCallback2(ActivityMyEarningBidAndEarn activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            // Parsing is not wrapped in a try, and a null result or a false flag leaves the screen
            // unchanged.
            PojoWalletDetails walletDetails = new Gson().fromJson(response, PojoWalletDetails.class);
            if (walletDetails != null) {
                if (walletDetails.isResultFlag()) {
                    try {
                        // Any exception thrown while the activity applies the details is printed
                        // and ignored.
                        activity.handleWalletDetails(walletDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ReloadAppCallback(this));
        } else {
            activity.showError();
        }
    }
}
