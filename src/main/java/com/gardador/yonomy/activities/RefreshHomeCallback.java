/*
 * When the app controller reports back, reaches the activity through the given
 * HomePageResponseCallback2 and has it upload the profile picture.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshHomeCallback implements AppController.ResultListener
{
	
	final HomePageResponseCallback2 callback;
	
	RefreshHomeCallback (HomePageResponseCallback2 callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult () {
		this.callback.activity.uploadProfilePicture();
	}
}
