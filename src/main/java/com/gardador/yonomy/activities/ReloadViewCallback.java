/*
 * After the app controller's result arrives, makes the activity behind the given
 * BonusBidsResponseCallback load its preset options.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadViewCallback implements AppController.ResultListener
{
	final BonusBidsResponseCallback callback;
	
	ReloadViewCallback (BonusBidsResponseCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult () {
		this.callback.activity.loadPresetOptions();
	}
}
