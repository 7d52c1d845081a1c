package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * After validation reports back, repeats ignoreRequest with the same row views and request id.
 */
class ConfirmCallback implements AppController.ResultListener {
    final IgnoreRequestCallback owner;

    ConfirmCallback(IgnoreRequestCallback ignoreRequestCallback) {
        this.owner = ignoreRequestCallback;
    }

    @Override
    public void onResult() {
        SentRequestsAdapter.ignoreRequest(this.owner.owner, this.owner.statusView, this.owner.cancelButton, this.owner.requestId);
    }
}
