/*
 * Runs once the app controller finishes revalidating and retries acceptRequest with the message,
 * view and position saved by the handler.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ReloginCallback implements AppController.ResultListener {
    final ConnectionResultHandler owner;

    ReloginCallback(final ConnectionResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.owner.acceptRequest(this.owner.message, this.owner.view, this.owner.position);
    }
}
