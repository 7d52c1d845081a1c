/*
 * When the app controller reports back, has the activity behind the given
 * LeaderboardTransactionCallback run redeemReward.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshListCallback implements AppController.ResultListener
{
	final LeaderboardTransactionCallback callback;
	
	RefreshListCallback (LeaderboardTransactionCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult () {
		this.callback.activity.redeemReward();
	}
}
