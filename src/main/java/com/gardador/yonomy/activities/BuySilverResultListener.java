/*
 * Handles the server reply to a silver purchase request. On success it parses the JSON into a
 * contest join response and then starts payment, shows the server's error text, or shows a generic
 * error. An unauthorized reply triggers security hash validation and registers a retry callback
 * built from this listener. Any other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class BuySilverResultListener implements PostApiRequest.ResponseCallback {
    final String email;
    final ActivityBuySilverYupee activity;

    BuySilverResultListener(ActivityBuySilverYupee activity,
                                   String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            try {
                activity.appController.hideLoader();

                AppUtils.hideKeyboard(activity);
                try {
                    // Gson returns null for an empty body, and that case falls through to
                    // showError below.
                    PojoContestJoinResponse contestJoinResponse = new Gson().fromJson(result, PojoContestJoinResponse.class);
                    if (contestJoinResponse != null) {
                        if (contestJoinResponse.isResultFlag()) {
                            activity.startPayment(contestJoinResponse);
                        } else if (!TextUtils.isEmpty(contestJoinResponse.getErrorMessage())) {
                            AppUtils.showSnackbar(activity.mainLayout, contestJoinResponse.getErrorMessage());
                        } else {
                            activity.showError();
                        }
                    } else {
                        activity.showError();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.appController.hideLoader();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(
                        new ReloadRetryCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
