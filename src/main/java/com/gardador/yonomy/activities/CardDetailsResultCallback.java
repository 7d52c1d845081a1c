/*
 * Handles the result of the card details request. On success the body goes to the activity's
 * parser. The unauthorized code hides the loader, revalidates the security hash and registers a
 * retry callback that wraps this one. Any other failure shows the activity's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class CardDetailsResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityCardDetails activity;

    CardDetailsResultCallback(ActivityCardDetails activityCardDetails) {
        activity = activityCardDetails;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            try {
                activity.handleCardDetailsResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new CardDetailsRetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
