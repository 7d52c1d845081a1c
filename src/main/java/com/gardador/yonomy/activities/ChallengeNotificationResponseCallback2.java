/*
 * Passes a successful reply body to the challenge notification screen's handleGameModeResponse.
 * When the failure text equals the unauthorized code, it hides the loader, validates the security
 * hash and registers ActivityStopCallback2 around this callback. Any other failure shows the
 * generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeNotificationResponseCallback2 implements PostApiRequest.ResponseCallback {
	final ActivityChallengeNotification notification;
	ChallengeNotificationResponseCallback2(ActivityChallengeNotification notification) {
		this.notification = notification;
	}
	@Override
	public void onResult(boolean status, String result) {
		if (status) {
			notification.handleGameModeResponse(result);
		} else {
			if (result.equals(ContestConstants.unauthorizedCode)) {
				notification.appController.hideLoader();
				notification.appController.validateSecurityHash();
				notification.appController.setListener(new ActivityStopCallback2(this));
			} else {
				notification.showGenericError();
			}
		}
	}
}
