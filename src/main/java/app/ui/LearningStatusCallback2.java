/*
 * Receives the reply to a TopicAdapter server request. Success passes the body to the adapter's
 * registration handler. An unauthorized code hides the loader, revalidates the security hash and
 * registers a ReloadCallback built on this callback. Any other failure shows the generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LearningStatusCallback2 implements PostApiRequest.ResponseCallback {
    final TopicAdapter owner;
    final String message;

    LearningStatusCallback2(TopicAdapter owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onResult(boolean flag, String response) {
        if (flag) {
            owner.handleRegistrationResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();

            owner.appController.validateSecurityHash();
            owner.appController.setListener(new ReloadCallback(this));
        } else {
            owner.showSomethingWrongError();
        }
    }
}
