/*
 * Handles the wallet-details reply for the deal screen: on success it hides the loader, parses the
 * JSON into PojoWalletDetails and passes it to onWalletRefreshed when resultFlag is true. An
 * unauthorized code revalidates the security hash and registers ContestsRetryCallback; other
 * failures call showLoadError.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DealDetailsWalletResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityDealDetails details;

    DealDetailsWalletResponseListener(ActivityDealDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            details.appController.hideLoader();
            try {
                PojoWalletDetails pojo = new Gson().fromJson(response, PojoWalletDetails.class);
                // A null parse result (Gson returns null for empty input) or a false resultFlag
                // ends quietly, with no error shown.
                if (pojo == null) {
                    return;
                }
                if (!pojo.isResultFlag()) {
                    return;
                }

                try {
                    details.onWalletRefreshed(pojo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            details.appController.hideLoader();
            details.appController.validateSecurityHash();
            details.appController.setListener(new ContestsRetryCallback(this));
        } else {
            details.showLoadError();
        }
    }
}
