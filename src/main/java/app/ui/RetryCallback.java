package app.ui;

import com.gardador.yonomy.app.AppController;

class RetryCallback implements AppController.ResultListener{

    final SessionResponseCallback host;

    RetryCallback(SessionResponseCallback host){
        this.host = host;
    }

    /**
     * Sends the flash card purchase again with the host's stored token.
     */
    @Override
    public void onResult() {
        host.owner.purchaseFlashCard(host.token);
    }
}
