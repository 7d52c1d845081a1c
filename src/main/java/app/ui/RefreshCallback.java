/*
 * Passes an AppController result on to purchaseFlashCard of the SubmitResultListener's owner,
 * using that listener's tag.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallback implements AppController.ResultListener {

    final SubmitResultListener owner;

    RefreshCallback(SubmitResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.purchaseFlashCard(owner.tag);
    }
}
