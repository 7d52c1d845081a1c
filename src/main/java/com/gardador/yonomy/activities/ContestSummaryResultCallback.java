/*
 * Result handler for the contest summary request. Success hands the body to
 * handleFeedbackResponse. The unauthorized code hides the loader, revalidates the security hash
 * and registers a retry that wraps this callback. Any other failure shows an error and finishes
 * the activity.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestSummaryResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityContestSummry activity;

    ContestSummaryResultCallback(ActivityContestSummry activityContestSummry) {
        activity = activityContestSummry;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            activity.handleFeedbackResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestSummaryRetryCallback(this));
        } else {
            activity.showErrorAndFinish();
        }
    }
}
