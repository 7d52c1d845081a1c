/*
 * Handles the wallet details reply on the contest transaction screen. On success it hides the
 * loader, parses the body and passes details with a set result flag to the screen. Unauthorized
 * failures revalidate the security hash and register a retry listener built on this callback.
 * Other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestTransactionCallback implements PostApiRequest.ResponseCallback {

    final ActivityContestTransaction transaction;

    ContestTransactionCallback(ActivityContestTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            transaction.app.hideLoader();
            PojoWalletDetails details = new Gson().fromJson(response, PojoWalletDetails.class);
            // A null parse or an unset flag is dropped silently, with the loader already hidden.
            if (details != null && details.isResultFlag()) {
                try {
                    transaction.handleWalletDetails(details);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                transaction.app.hideLoader();
                transaction.app.validateSecurityHash();
                transaction.app.setListener(new RetryActionListener3(this));
            } else {
                transaction.showGenericError();
            }
        }
    }
}
