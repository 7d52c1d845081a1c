/*
 * When the AppController operation it is registered with reports completion, asks the callback's
 * owner to recheck whether learning is enabled.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshListener implements AppController.ResultListener {
    final ActionResponseCallback callback;

    RefreshListener(ActionResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.owner.checkLearningEnabled();
    }
}
