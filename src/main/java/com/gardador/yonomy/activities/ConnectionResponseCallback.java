/*
 * Handles the reply to a delete request sent from the connection screen for one view and request
 * ID. A success goes to onAcceptResponse together with the request-rejected message, so it reuses
 * the accept handler. An unauthorized failure revalidates the security hash and registers
 * ActivityPostCallback around this callback; other failures show a something-wrong message.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import app.config.ContestConstants;
import com.gardador.yonomy.utils.DeleteApiRequest;

class ConnectionResponseCallback implements DeleteApiRequest.ResponseCallback {
	final ActivityConnection connection;
	final View view;
	final String requestId;
	ConnectionResponseCallback(ActivityConnection connection, View view, String requestId) {
		this.connection = connection;
		this.view = view;
		this.requestId = requestId;
	}
	@Override
	public void onResult(boolean status, String response) {
		if (status) {
			connection.onAcceptResponse(response, view, connection.getString(R.string.response_request_rejected));
		} else {
			if (response.equals(ContestConstants.unauthorizedCode)) {
				connection.appController.hideLoader();
				connection.appController.validateSecurityHash();
				connection.appController.setListener(new ActivityPostCallback(this));
			} else {
				connection.showSomethingWrongMessage();
			}
		}
	}
}
