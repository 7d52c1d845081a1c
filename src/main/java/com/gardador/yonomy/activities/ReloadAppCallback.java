/*
 * After the app controller's result arrives, reloads wallet details on the activity reached
 * through the given MyEarningResponseCallback2.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadAppCallback implements AppController.ResultListener
{
	final MyEarningResponseCallback2 callback;
	
	ReloadAppCallback (MyEarningResponseCallback2 callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult (){
		callback.activity.loadWalletDetails();
	}
}
