/*
 * Passes an AppController result on to the owner's owner by calling checkLearningEnabled, once for
 * each onResult call.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ControllerCallbackForwarder implements AppController.ResultListener {

    private final LoginResultCallback owner;

    ControllerCallbackForwarder(final LoginResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.checkLearningEnabled();
    }
}
