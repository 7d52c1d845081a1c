/*
 * Handles the reward notification reply for ActivityRewardNotification, and a success passes the
 * raw text to handleResponse. Any failure first hides the list and shows the no-record text. An
 * unauthorized code then revalidates the security hash and registers an UpdateActionCallback
 * wrapping this listener; other failures call onRequestFailed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class RewardNotificationResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityRewardNotification activity;

    RewardNotificationResponseListener(ActivityRewardNotification activityRewardNotification) {
        this.activity = activityRewardNotification;
    }

    @Override
    public void onResult(boolean success, String result) {
        if(success) {
            activity.handleResponse(result);
        } else {
            // Done before the failure kind is checked, so the empty state shows for both kinds.
            activity.notificationList.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);

            if(result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new UpdateActionCallback(this));
            } else {
                activity.onRequestFailed();
            }
        }
    }
}
