/*
 * Listener for the app controller that requests a random opponent again through the
 * OpponentSelectCallback's owner when a result arrives.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ProfileReloadCallback implements AppController.ResultListener {
	final OpponentSelectCallback owner;
	ProfileReloadCallback(OpponentSelectCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onResult() {
		owner.owner.requestRandomOpponent();
	}
}
