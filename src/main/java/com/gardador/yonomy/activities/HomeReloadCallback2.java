package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Calls loadNotifications on the notification screen when the app controller reports a result.
 */
class HomeReloadCallback2 implements AppController.ResultListener {
	final NotificationLoadCallback owner;
	HomeReloadCallback2(NotificationLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onResult() {
		owner.owner.loadNotifications();
	}
}
