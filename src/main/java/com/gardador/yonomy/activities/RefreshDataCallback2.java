/*
 * When the app controller reports back, asks the activity held by the given
 * LearningCardsResponseListener to fetch its learning cards.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshDataCallback2 implements AppController.ResultListener
{
	final LearningCardsResponseListener callback;
	
	RefreshDataCallback2 (LearningCardsResponseListener callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult () {
		this.callback.activity.fetchLearningCards ();
	}
}
