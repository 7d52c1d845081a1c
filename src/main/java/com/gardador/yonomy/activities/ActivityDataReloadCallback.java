/*
 * Listener that, once AppController reports a result, asks the owning callback's activity to run
 * its learning-enabled check again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityDataReloadCallback implements AppController.ResultListener {

	final SoloResultCallback4 owner;

	ActivityDataReloadCallback(SoloResultCallback4 owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.activity.checkLearningEnabled();
	}
}
