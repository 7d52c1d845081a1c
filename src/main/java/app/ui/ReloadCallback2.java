package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Only hides the loader once the controller reports back; nothing is retried.
 */
class ReloadCallback2 implements AppController.ResultListener {
    final CancelRequestCallback owner;

    ReloadCallback2(CancelRequestCallback cancelRequestCallback) {
        this.owner = cancelRequestCallback;
    }

    @Override
    public void onResult() {
        this.owner.owner.checkLearningEnabled();
    }
}
