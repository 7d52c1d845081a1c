/*
 * Handles the reply to accepting a connection request from a general notification. Success passes
 * the raw data to the activity. An unauthorized code revalidates the security hash and registers
 * GeneralNotificationRetryCallback, and other failures show a request failure.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class GeneralNotificationResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityGeneralNotification activity;

	GeneralNotificationResponseHandler(ActivityGeneralNotification activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) {
		if (status) {
			activity.handleAcceptConnectResponse(data);
		} else {
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.appController.hideLoader();
				activity.appController.validateSecurityHash();
				activity.appController.setListener(new GeneralNotificationRetryCallback(GeneralNotificationResponseHandler.this));
			} else {
				activity.showRequestFailure();
			}
		}
	}
}
