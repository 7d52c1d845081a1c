package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRetryCallback3 implements AppController.ResultListener {

	final SignUpResponseCallback owner;

	ActivityRetryCallback3(SignUpResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		// Listener that sends the social sign-up again when AppController reports a result.
		owner.activity.submitSocialSignUp();
	}
}
