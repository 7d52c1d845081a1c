/*
 * Runs as the application controller's result callback after a security hash check. It retries the
 * pouch purchase using the position and key stored in the login listener.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class DeferredActionCallback implements AppController.ResultListener{

    final LoginResultListener owner;

    DeferredActionCallback(LoginResultListener listener) {
        this.owner = listener;
    }

    @Override
    public void onResult() {
        owner.owner.purchasePouch(owner.position, owner.key);
    }
}
