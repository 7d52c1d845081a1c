package app.ui;

import com.gardador.yonomy.app.AppController;

class RetryCallback implements AppController.ResultListener{

    final SessionResponseCallback host;

    RetryCallback(SessionResponseCallback host){
        this.host = host;
    }

    /**
     * Calls the owner's registration handler again with the host's stored token.
     */
    @Override
    public void onResult() {
        host.owner.handleRegistrationResponse(host.token);
    }
}
