/*
 * When AppController reports a result, asks the adapter held by its LoginResultCallback2 owner to
 * run checkLearningEnabled again.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ReloadCallbackB implements AppController.ResultListener {
	final LoginResultCallback2 owner;

	ReloadCallbackB(LoginResultCallback2 owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.adapter.checkLearningEnabled();
	}
}
