/*
 * Handles the wallet details reply for the earnings screen. On success it hides the loader, parses
 * the JSON and passes a result with a true flag to the screen. An unauthorized reply revalidates
 * the security hash and registers a retry that fetches the balances again; other failures show an
 * error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WalletDetailsCallback2 implements PostApiRequest.ResponseCallback {
        final ActivityMyEarning earning;

        WalletDetailsCallback2(ActivityMyEarning earning) {
            this.earning = earning;
        }

        @Override
        public void onResult(boolean status, String jsonResponse) {
            if (status) {
                earning.appController.hideLoader();
                PojoWalletDetails walletDetails;
                try {
                    walletDetails = new Gson().fromJson(jsonResponse, PojoWalletDetails.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // A null result or a false flag is ignored silently, with no message shown.
                if (walletDetails == null || !walletDetails.isResultFlag()) {
                    return;
                }
                try {
                    earning.handleWalletDetails(walletDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                    earning.appController.hideLoader();
                    earning.appController.validateSecurityHash();
                    earning.appController.setListener(new MyEarningRetryListener(this));
                } else {
                    earning.showError();
                }
            }
        }
    }
