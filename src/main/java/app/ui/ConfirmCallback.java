/*
 * Once the application controller reports a result, repeats the ignore-request call with the
 * status view, cancel button and connection id held by its IgnoreRequestCallback owner.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ConfirmCallback implements AppController.ResultListener {
    final IgnoreRequestCallback owner;

    ConfirmCallback(IgnoreRequestCallback ignoreRequestCallback) {
        this.owner = ignoreRequestCallback;
    }

    @Override
    public void onResult() {
        this.owner.owner.ignoreRequest(this.owner.statusView, this.owner.cancelButton, this.owner.connectionId);
    }
}
