/*
 * Routes the reply to a CardTopicsAdapter2 learning check. Success goes to onLearningCheckResult,
 * and failures other than the unauthorized code show the owner's generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResponseHandler implements PostApiRequest.ResponseCallback {
    final CardTopicsAdapter2 owner;
    final String token;

    ResponseHandler(CardTopicsAdapter2 owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            owner.onLearningCheckResult(response);
        } else {
            // On an unauthorized reply, the security hash is revalidated and an
            // AppControllerCallback wrapping this handler is registered.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new AppControllerCallback(this));
            } else {
                owner.showGenericError();
            }
        }
    }
}
