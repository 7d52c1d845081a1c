/*
 * Handles the reply to accepting a link from the general notification screen. Success passes the
 * raw JSON to the screen. An unauthorized reply hides the loader, revalidates the security hash
 * and registers a refresh callback; other failures show a request failure.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class GeneralNotificationCallback implements PostApiRequest.ResponseCallback {
        final ActivityGeneralNotification notification;

        GeneralNotificationCallback(ActivityGeneralNotification notification) {
            this.notification = notification;
        }

        @Override
        public void onResult(boolean status, String jsonResponse) {
            if (status){
                notification.handleAcceptLinkResponse(jsonResponse);
            }else {
                if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                    notification.appController.hideLoader();
                    notification.appController.validateSecurityHash();
                    notification.appController.setListener(new RefreshDataCallback(this));
                } else {
                    notification.showRequestFailure();
                }
            }
        }
    }
