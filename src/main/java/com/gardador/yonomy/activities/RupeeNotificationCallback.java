/*
 * Handles the rupee notification reply, and success goes to onNotificationsResponse. Any failure
 * hides the list and shows the no-record text first. After that, the unauthorized code revalidates
 * the security hash with ControllerRefreshCallback registered, and other failures call
 * onFetchFailed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class RupeeNotificationCallback implements ResponseCallback {
    final ActivityRupeeNotification activity;

    RupeeNotificationCallback(ActivityRupeeNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status)
            this.activity.onNotificationsResponse(result);
        else {
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.noRecordText.setVisibility(View.VISIBLE);
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new ControllerRefreshCallback(this));
            } else {
                this.activity.onFetchFailed();
            }
        }
    }
}
