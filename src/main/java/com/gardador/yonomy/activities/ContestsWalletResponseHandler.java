/*
 * Handles the wallet details reply for the contests screen. A successful reply is parsed with Gson
 * into PojoWalletDetails and passed to onWalletDetails only when its result flag is set. A failed
 * request either starts security-hash revalidation with a ResumeCallback3 listener or shows the
 * error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestsWalletResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityContests activity;

    ContestsWalletResponseHandler(ActivityContests activityContests) {
        this.activity = activityContests;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden before parsing. It is therefore gone even when the JSON is
            // malformed or the flag is false, and both of those cases leave the screen otherwise
            // unchanged.
            activity.appController.hideLoader();
            try {
                PojoWalletDetails details = new Gson().fromJson(response, PojoWalletDetails.class);
                if (details != null) {
                    if (details.isResultFlag()) {
                        try {
                            // Exceptions thrown while the activity applies the details are caught
                            // and printed here, so they do not escape the request callback.
                            activity.onWalletDetails(details);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ResumeCallback3(this));
            } else {
                activity.showError();
            }
        }
    }
}
