/*
 * Handles the learning-status response for CardTopicsAdapter2. A success goes to its status
 * handler, and an exception while handling that response shows the generic error. Any
 * non-unauthorized failure shows the generic error too.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginResultHandler implements PostApiRequest.ResponseCallback {
    final CardTopicsAdapter2 owner;

    LoginResultHandler(CardTopicsAdapter2 cardTopicsAdapter2) {
        this.owner = cardTopicsAdapter2;
    }

    @Override
    public void onResult(boolean resultOk, String response) {
        if (resultOk) {
            try {
                this.owner.onLearningStatusResponse(response);
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.owner.showGenericError();
                return;
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // On the unauthorized code, the controller revalidates the security hash, and
            // LoginRetryCallback is registered so the learning check can run again.
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            this.owner.appController.setListener(new LoginRetryCallback(this));
            return;
        } else {
            this.owner.showGenericError();
            return;
        }
    }
}
