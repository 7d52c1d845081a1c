/*
 * Handles the notification list reply: a success goes to onNotificationsLoaded, while any failure
 * first hides the list and shows the no-record text. An unauthorized failure then revalidates the
 * security hash and registers ProfileRefreshCallback3; other failures call onLoadFailed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class YenNotificationResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityYenNotification notification;

    YenNotificationResponseListener(ActivityYenNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            notification.onNotificationsLoaded(response);
        } else {
            notification.notificationList.setVisibility(View.GONE);
            notification.noRecordText.setVisibility(View.VISIBLE);
            // response must be non-null on failure, since equals is called on it.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                notification.appController.hideLoader();
                notification.appController.validateSecurityHash();
                notification.appController.setListener(new ProfileRefreshCallback3(this));
            } else {
                notification.onLoadFailed();
            }
        }
    }
}
