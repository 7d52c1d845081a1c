/*
 * Handles the reply to the tutorials request. A success is logged, parsed with Gson and shown. An
 * unauthorized reply re-validates the security hash and registers a ReloadDataCallback built
 * around this callback. Any other failure, or a null parse result, shows the error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoTutorialImage;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class TutorialResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityTutorials activity;

    TutorialResponseCallback(ActivityTutorials activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.app.hideLoader();
            // The whole raw response body is logged.
            MessageLogger.log("response==", "===" + response);
            // Parsing is not wrapped in a try, so a malformed body throws out of this method after
            // the loader has been hidden.
            PojoTutorialImage tutorial = new Gson().fromJson(response, PojoTutorialImage.class);
            if (tutorial != null) {
                activity.showTutorials(tutorial);
            } else {
                activity.showError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new ReloadDataCallback(this));
        } else {
            activity.showError();
        }
    }
}
