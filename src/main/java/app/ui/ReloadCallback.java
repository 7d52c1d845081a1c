/*
 * When the AppController reports its result, repeats purchaseFlashCard with the message held by
 * the wrapped LearningStatusCallback2.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ReloadCallback implements AppController.ResultListener {
    final LearningStatusCallback2 owner;

    ReloadCallback(LearningStatusCallback2 cb) {
        this.owner = cb;
    }

    @Override
    public void onResult() {
        owner.owner.purchaseFlashCard(owner.message);
    }
}
