/*
 * Handles the generic contest types response for the results screen. A successful body is parsed
 * into the activity's genericContestTypes, and setupChannels runs only when the result flag is
 * true. Parse errors and setup errors are logged and swallowed. The unauthorized code hides the
 * loader, revalidates the security hash and registers a retry that wraps this callback. Other
 * failures show an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class GenericResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityResultGeneric activity;

    GenericResultCallback(ActivityResultGeneric activityResultGeneric) {
        activity = activityResultGeneric;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            // The loader is hidden before parsing, so it stays hidden even when the body is
            // malformed or the flag is false.
            activity.appController.hideLoader();
            try {
                activity.genericContestTypes = new Gson().fromJson(response, PojoResultsGenericContestType.class);
                if (activity.genericContestTypes != null && activity.genericContestTypes.getResultFlag()) {
                    try {
                        MessageLogger.log("okhttp", "=======generic===+3");

                        activity.setupChannels();
                    } catch (Exception e) {
                        MessageLogger.log("okhttp", "=======generic===+4==" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    MessageLogger.log("okhttp", "=======generic===+5");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestRetryCallback3(this));
        } else {
            activity.showError();
        }
    }

}
