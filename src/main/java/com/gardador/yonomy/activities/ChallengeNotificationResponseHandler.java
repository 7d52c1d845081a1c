/*
 * Handles the reply to the challenge notifications request. On success the raw response goes to
 * handleNotificationsResponse. On failure the screen switches to its empty state, and then either
 * security-hash revalidation starts with a ReloadCallback7 listener or the generic error is shown.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeNotificationResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityChallengeNotification activity;

    ChallengeNotificationResponseHandler(ActivityChallengeNotification activityChallengeNotification) {
        this.activity = activityChallengeNotification;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            activity.handleNotificationsResponse(response);
        } else {
            // The list is hidden and the no-record text shown before the code is checked, so both
            // failure paths leave the empty state on screen.
            activity.recyclerView.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadCallback7(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
