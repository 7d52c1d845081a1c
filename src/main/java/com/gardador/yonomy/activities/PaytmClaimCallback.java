/*
 * Handles the reply to a claim sent from the transaction-error claim screen. A successful call is
 * parsed: a false result flag shows the error as a toast, while success shows a snackbar and posts
 * a runnable 1.5 s later. An unauthorized reply registers a retry that claims again; other
 * failures show an error.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class PaytmClaimCallback implements PostApiRequest.ResponseCallback {
        final ActivityPaytmTransactionErrorrClaim claim;

        PaytmClaimCallback(ActivityPaytmTransactionErrorrClaim claim) {
            this.claim = claim;
        }

        @Override
        public void onResult(boolean status, String jsonResponse) {
            if (status) {
                claim.appController.hideLoader();
                PojoCommonNew obj = new Gson().fromJson(jsonResponse, PojoCommonNew.class);
                // A null parse result and a false flag both stop here, but only the false flag has
                // a message to show.
                if (obj == null || !obj.isResultFlag()) {
                    if (obj != null) {
                        AppUtils.showToast(claim, obj.getErrorMessage());
                    }
                    return;
                }
                AppUtils.showSnackbar(claim.parentLayout, obj.getSuccessMessage());
                // The no-argument Handler binds to the looper of the thread running onResult, and
                // the runnable is posted there with a 1500 ms delay.
                Handler handler = new Handler();
                handler.postDelayed(new FinishActivityRunnable3(this), 1500);
            } else {
                if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                    claim.appController.hideLoader();
                    claim.appController.validateSecurityHash();
                    claim.appController.setListener(new ClaimRetryListener(this));
                } else {
                    claim.appController.hideLoader();
                    claim.showError();
                }
            }
        }
    }
