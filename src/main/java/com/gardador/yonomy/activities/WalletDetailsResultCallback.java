/*
 * Handles the wallet-details reply for the earn-rupee home page. A parsed reply with its flag set
 * goes to onWalletDetailsLoaded, and any exception from that call is logged. Once the loader is
 * hidden, a null parse or a false flag is ignored and malformed JSON is only logged. An
 * unauthorized failure revalidates the security hash and sets RefreshCallback2; any other failure
 * calls showErrorAndRefresh.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WalletDetailsResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityEarnRupeeHomePage page;

    WalletDetailsResultCallback(ActivityEarnRupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            this.page.appController.hideLoader();
            try {
                PojoWalletDetails pojoWalletDetails = new Gson().fromJson(results, PojoWalletDetails.class);
                if (pojoWalletDetails != null) {
                    if (pojoWalletDetails.isResultFlag()) {
                        // The inner catch covers any exception thrown while the page applies the
                        // data, not only parse errors.
                        try {
                            this.page.onWalletDetailsLoaded(pojoWalletDetails);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.page.appController.hideLoader();
                this.page.appController.validateSecurityHash();
                this.page.appController.setListener(new RefreshCallback2(this));
            } else {
                this.page.showErrorAndRefresh();
            }

        }
    }
}
