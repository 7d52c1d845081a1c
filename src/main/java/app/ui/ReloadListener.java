/*
 * When the AppController result arrives, asks the callback's owner for an invoice, passing the
 * response value saved on that callback.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class ReloadListener implements AppController.ResultListener {
    final CommonResponseCallback callback;

    ReloadListener(CommonResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.owner.requestInvoice(callback.response);
    }
}
