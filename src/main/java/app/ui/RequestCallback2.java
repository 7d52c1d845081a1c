/*
 * Routes the learning-status reply for a card topics adapter. Success goes to the adapter's
 * handler. The unauthorized code re-validates the security hash and installs a delegating callback
 * built on this instance. Any other failure shows an error.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class RequestCallback2 implements PostApiRequest.ResponseCallback {
    final CardTopicsAdapter owner;

    RequestCallback2(CardTopicsAdapter cardTopicsAdapter) {
        this.owner = cardTopicsAdapter;
    }

    public void onResult(boolean success, String response) {
        if (success) {
            this.owner.handleLearningStatusResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            this.owner.appController.setListener(new DelegatingCallback(this));
        } else {
            this.owner.showSomethingWrongError();
        }
    }
}
