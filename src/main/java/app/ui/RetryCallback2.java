/*
 * Retry listener that calls purchaseFlashCard on the wrapped holder's owner, passing the holder's
 * requestTag.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Callback to recall the request.
 */
class RetryCallback2 implements AppController.ResultListener {
    final ResponseCallback holder;

    RetryCallback2(ResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.purchaseFlashCard(holder.requestTag);
    }
}
