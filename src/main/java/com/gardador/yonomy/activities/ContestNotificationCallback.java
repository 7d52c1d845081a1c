/*
 * Routes the reply of a contest-notification request. A successful body goes to handleResponse.
 * Any failure first hides the list and shows the no-record text, then either revalidates the
 * security hash with a retry listener on an unauthorized code or reports a failed request.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestNotificationCallback implements PostApiRequest.ResponseCallback {
    final ActivityContestNotification activity;

    ContestNotificationCallback(ActivityContestNotification activityContestNotification) {
        this.activity = activityContestNotification;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            this.activity.handleResponse(result);
            return;
        }
        // The empty-state views switch before the failure type is checked, so both failure paths
        // leave the list hidden and the no-record text shown.
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.noRecordText.setVisibility(View.VISIBLE);
        if (result.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ContestListCallback(this));
            return;
        }
        this.activity.onRequestFailed();
    }
}
