package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityResumeCallback implements AppController.ResultListener {

	final ProfileAssociateCallback owner;

	ActivityResumeCallback(ProfileAssociateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		// Listener that reloads the device's associated profiles when AppController reports a result.
		owner.activity.loadAssociatedUsers();
	}
}
