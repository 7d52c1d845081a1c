/*
 * When AppController reports a result, calls fetchLearningStatus on the HelpDialogHost reached
 * through its ResultCallbackA owner.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ReloadCallbackA implements AppController.ResultListener {
	final ResultCallbackA owner;

	ReloadCallbackA(ResultCallbackA owner) {
		this.owner = owner;
	}

	@Override
	public void onResult() {
		owner.owner.fetchLearningStatus();
	}
}
