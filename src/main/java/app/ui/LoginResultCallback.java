/*
 * Handles the learning-status API response for LearnTopicAdapter. A success is passed to the
 * adapter's status handler. The unauthorized code starts a security-hash revalidation and
 * registers a forwarder to continue afterwards. Any other failure shows the generic error.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginResultCallback implements PostApiRequest.ResponseCallback {
    final LearnTopicAdapter owner;

    LoginResultCallback(LearnTopicAdapter learnTopicAdapter) {
        this.owner = learnTopicAdapter;
    }

    @Override
    public void onResult(boolean resultOk, String response) {
        if (resultOk) {
            try {
                // A failure while handling a successful response is printed and the user sees the
                // generic error.
                this.owner.onLearningStatusResponse(response);
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.owner.showGenericError();
                return;
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // The loader is hidden before revalidation begins, and the forwarder is registered on
            // the controller only after validateSecurityHash has been called.
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            this.owner.appController.setListener(new ControllerCallbackForwarder(this));
            return;
        } else {
            this.owner.showGenericError();
            return;
        }
    }
}
