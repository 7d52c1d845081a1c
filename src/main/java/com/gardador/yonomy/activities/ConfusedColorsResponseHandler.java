/*
 * Handles the wallet-details POST for the confused-colors game. A successful body is parsed with
 * Gson into PojoWalletDetails; only a non-null object with a true result flag is handed to
 * onWalletLoaded, followed by tryJoinContest. An unauthorized failure revalidates the security
 * hash and registers a retry that reloads rupees and yupees; other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

class ConfusedColorsResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColorsDetails activity;

    ConfusedColorsResponseHandler(ActivityGameConfusedColorsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            // The loader is hidden before parsing, so it is gone even when the body is null,
            // unsuccessful or malformed and the method returns without a message.
            activity.app.hideLoader();
            try {
                PojoWalletDetails pojoWalletDetailsResponse = new Gson().fromJson(response, PojoWalletDetails.class);
                if (pojoWalletDetailsResponse == null) {
                    return;
                }
                if (!pojoWalletDetailsResponse.isResultFlag()) {
                    return;
                }

                try {
                    // The join attempt comes only after the wallet has been handed over; an
                    // exception from either call is printed and swallowed.
                    activity.onWalletLoaded(pojoWalletDetailsResponse);
                    activity.tryJoinContest();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            } catch (JsonSyntaxException ignored) {
                // Malformed JSON is printed and ignored; the user sees no error for it.
                ignored.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new ConfusedColorsRetryCallback(this));
            } else {
                activity.showSomethingWrongError();
            }
        }
    }
}
