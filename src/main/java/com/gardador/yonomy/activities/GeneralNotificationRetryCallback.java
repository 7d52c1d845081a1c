/*
 * Listener registered after an unauthorized reply; once AppController reports a result, it sends
 * the connection-accept request again through the handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class GeneralNotificationRetryCallback implements AppController.ResultListener {

	final GeneralNotificationResponseHandler owner;

	GeneralNotificationRetryCallback(GeneralNotificationResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.activity.acceptConnectionRequest();
	}
}
