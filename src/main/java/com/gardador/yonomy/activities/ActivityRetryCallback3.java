package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRetryCallback3 implements AppController.ResultListener {

	final SignUpMobileCallback owner;

	ActivityRetryCallback3(SignUpMobileCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		// Listener that resets the activity's login state when AppController reports a result.
		owner.activity.resetLoginState();
	}
}
