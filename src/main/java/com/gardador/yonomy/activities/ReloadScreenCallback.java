package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * After reauthentication, reloads the home screen of the wrapped handler.
 */
class ReloadScreenCallback implements AppController.ResultListener
{
	final HomePageResponseHandler handler;
	
	ReloadScreenCallback (HomePageResponseHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onResult () {
		this.handler.activity.loadQuizChannels();
	}
}
