/*
 * Listener that, once AppController reports a result, posts the rating again through the activity
 * held by the owning feedback callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityReconnectCallback implements AppController.ResultListener {

	final FeedbackCardCallback owner;

	ActivityReconnectCallback(FeedbackCardCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.activity.postRating();
	}
}
