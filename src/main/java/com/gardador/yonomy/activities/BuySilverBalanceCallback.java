/*
 * Handles the server reply to a silver balance purchase. On success it parses the reply and, when
 * the result flag is true, adds the pending amount to the stored balance before it refreshes the
 * display and shows the transaction outcome. An unauthorized reply starts a security-hash check
 * and registers a listener on the controller, and any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoUpdateSilverBalance;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class BuySilverBalanceCallback implements PostApiRequest.ResponseCallback {
    final ActivityBuySilverYupee activity;
    final String responseValue;

    BuySilverBalanceCallback(ActivityBuySilverYupee activityBuySilverYupee, String responseValue) {
        this.activity = activityBuySilverYupee;
        this.responseValue = responseValue;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            // The loader and keyboard are cleared before parsing, so they close even when the JSON
            // is malformed and the catch below only prints the error.
            this.activity.appController.hideLoader();
            AppUtils.hideKeyboard(this.activity);
            try {
                PojoUpdateSilverBalance obj = new Gson().fromJson(response, PojoUpdateSilverBalance.class);
                // A null model, which Gson returns for an empty body, shows nothing and leaves the
                // stored balance unchanged.
                if (obj != null) {
                    if (obj.getResultflag()) {
                        // The balance is stored as a string. The stored balance and pendingAmount
                        // are parsed as floats, summed and saved back, e.g. "10.5" plus "2" gives
                        // "12.5". The display refresh comes after the save.
                        this.activity.session.setSilverBalance(String.valueOf(Float.parseFloat(this.activity.session.getSilverBalance()) + Float.parseFloat(this.activity.pendingAmount)));
                        this.activity.updateBalanceDisplay();
                        this.activity.showTransactionStatus(obj, true, response);
                    } else {
                        // A false flag reports the transaction as failed and leaves the stored
                        // balance as it was.
                        this.activity.showTransactionStatus(obj, false, response);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ContestRefreshCallback2(this));
        } else {
            this.activity.showError();
        }
    }
}
