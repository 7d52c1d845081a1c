/*
 * Listener given to the app controller that asks the EarningLoadCallback's owner to fetch the
 * user's earning again when a result arrives.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class BidCenterReloadCallback implements AppController.ResultListener {
	final EarningLoadCallback owner;
	BidCenterReloadCallback(EarningLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onResult() {
		owner.owner.fetchUserEarning();
	}
}
