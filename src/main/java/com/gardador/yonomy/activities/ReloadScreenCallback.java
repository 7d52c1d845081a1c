/*
 * After the app controller's result arrives, makes the activity behind the given
 * HomePageResponseHandler load its quiz channels.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadScreenCallback implements AppController.ResultListener
{
	final HomePageResponseHandler handler;
	
	ReloadScreenCallback (HomePageResponseHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResult () {
		this.handler.activity.loadQuizChannels();
	}
}
