package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRefreshCallback5 implements AppController.ResultListener {

	final ChallengeProfileCallback owner;

	ActivityRefreshCallback5(ChallengeProfileCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		// Listener that fetches the friend challenge again when AppController reports a result.
		owner.activity.fetchFriendChallenge();
	}
}
