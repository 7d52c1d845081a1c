package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the invalid bid check again once the security hash is revalidated; no result data is used.
 */
class ForwardingCallback implements AppController.ResultListener {
    final InvalidBidCallback owner;

    ForwardingCallback(InvalidBidCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {

            owner.owner.invalidateBid();

    }
}
