package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Calls retrySignUp on the mobile screen when the app controller reports a result.
 */
class ChallengeReloadCallback implements AppController.ResultListener {
	final MobileSignUpCallback owner;
	ChallengeReloadCallback(MobileSignUpCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onResult() {
		owner.mobile.retrySignUp();
	}
}
