/*
 * App-controller result listener registered after an unauthorized app-settings reply. It keeps the
 * originating listener but does nothing when the controller reports back.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LoginSettingsEmptyCallback implements AppController.ResultListener
{
	final AppSettingsResponseListener listener;
	LoginSettingsEmptyCallback (AppSettingsResponseListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onResult () {
		// Intentionally empty.
	}
}
