/*
 * Handles the general-notifications response. Success passes the raw result to the activity. Any
 * failure first swaps the list for the no-record text, then either revalidates the security hash
 * with a retry listener or shows a request-failure message.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class NotificationLoadCallback implements PostApiRequest.ResponseCallback {
    final ActivityGeneralNotification owner;

    NotificationLoadCallback(ActivityGeneralNotification activity) {
        owner=activity;
    }

    @Override
    public void onResult(boolean status, String result) {

        if (status)
        {
            owner.handleNotificationsResponse(result);
        }
        else
        {
            // Runs for both failure kinds, so the empty state shows even while revalidation is
            // pending.
            owner.notificationsView.setVisibility(View.GONE);
            owner.noRecordText.setVisibility(View.VISIBLE);
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new HomeReloadCallback2(this));
            }
            else
            {
                owner.showRequestFailure();
            }
        }
    }
}
