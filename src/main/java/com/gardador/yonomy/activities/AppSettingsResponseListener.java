/*
 * Handles the app-settings reply for ActivityLogin. A successful reply is parsed with Gson and
 * applied only when its result flag is set. A null parse shows a generic error, and a false flag
 * is dropped with nothing shown. An unauthorized reply revalidates the security hash and registers
 * LoginSettingsEmptyCallback.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class AppSettingsResponseListener
    implements PostApiRequest.ResponseCallback
{
	final ActivityLogin activity;
	
	AppSettingsResponseListener (ActivityLogin activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult (boolean success, String res) {
		if (success) {
			PojoAppSettings settings = (new Gson ()).fromJson (res, PojoAppSettings.class);
			// The loader is hidden before any check, so every successful reply clears it whatever
			// its content.
			this.activity.appController.hideLoader();
			if (settings != null) {
				if (settings.getResultflag ())
					this.activity.applyAppSettings(settings); 
			} else {
				this.activity.showGenericError ();
			}
		} else if (res.equals (ContestConstants.unauthorizedCode)) {
			this.activity.appController.hideLoader();
			this.activity.appController.validateSecurityHash();
			this.activity.appController.setListener(new LoginSettingsEmptyCallback (this));
		} else {
			this.activity.showGenericError ();
		}
	}
}
