/*
 * Handles the wallet details reply for the contest details screen. A parsed reply with a true
 * result flag is passed to onWalletDetailsLoaded. Unauthorized replies lead to security hash
 * validation, and other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestWalletCallback implements PostApiRequest.ResponseCallback {

    final ActivityContestDetails contestDetailsActivity;

    ContestWalletCallback(ActivityContestDetails activity) {
        contestDetailsActivity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden before parsing, so it also goes away on a null, unsuccessful or
            // malformed reply.
            contestDetailsActivity.appController.hideLoader();

            try {

                PojoWalletDetails data = new Gson().fromJson(response, PojoWalletDetails.class);
                // A null parse result or a false result flag ends silently, with no error shown.
                if (data == null) {
                    return;
                }
                if (!data.isResultFlag()) {
                    return;
                }
                // The inner try keeps a failure inside onWalletDetailsLoaded from reaching the
                // JSON handler. It is only printed.
                try {

                    contestDetailsActivity.onWalletDetailsLoaded(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            contestDetailsActivity.appController.hideLoader();
            contestDetailsActivity.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            contestDetailsActivity.appController.setListener(new ResumeControllerCallback(this));
        } else {
            contestDetailsActivity.showGenericError();
        }

    }
}
