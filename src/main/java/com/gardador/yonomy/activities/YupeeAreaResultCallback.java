/*
 * Handles the landing page response for the area selection screen. Success hides the loader and
 * passes the body to parseLandingPage. The unauthorized code hides the loader, revalidates the
 * security hash and registers a retry that wraps this callback. Any other failure shows an error.
 * Each branch returns, so only one path runs.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class YupeeAreaResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityYupeeSelectPrepAndEarnArea activity;

    YupeeAreaResultCallback(ActivityYupeeSelectPrepAndEarnArea activityYupeeSelectPrepAndEarnArea) {
        activity = activityYupeeSelectPrepAndEarnArea;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            if (requestSuccess) {
                activity.appController.hideLoader();
                activity.parseLandingPage(response);
                return;
            }
            return;
        }
        if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new YupeeAreaRetryCallback(this));
            return;
        }
        activity.showError();
    }
}
