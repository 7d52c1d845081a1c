package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the mobile sign-up again when the app controller reports a result.
 */
class ChallengeReloadCallback implements AppController.ResultListener {
	final MobileSignUpCallback2 owner;
	ChallengeReloadCallback(MobileSignUpCallback2 owner) {
		this.owner = owner;
	}
	@Override
	public void onResult() {
		owner.owner.submitMobileSignUp();
	}
}
