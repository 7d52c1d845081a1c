/*
 * When AppController reports a result, asks the adapter held by its UnlockResultCallback owner to
 * run checkLearningEnabled again.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackC implements AppController.ResultListener {
	final UnlockResultCallback owner;

	RefreshCallbackC(UnlockResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.adapter.checkLearningEnabled();
	}
}
