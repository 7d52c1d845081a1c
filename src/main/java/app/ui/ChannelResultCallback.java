/*
 * Routes a PostApiRequest response for TopicAdapter. Success data goes to the adapter's handler.
 * An unauthorized failure hides the loader, starts a security-hash check and registers a follow-up
 * listener. Any other failure shows the generic error.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the learning check response for TopicAdapter.
 */
class ChannelResultCallback implements PostApiRequest.ResponseCallback {

    final TopicAdapter owner;

    ChannelResultCallback(TopicAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, String data) {
        if (success) {
            try {
                // Errors while handling a successful response are printed and reported to the user.
                owner.handleLearningEnabledResponse(data);
            } catch (Exception e) {
                e.printStackTrace();
                owner.showSomethingWrongError();
            }
        } else {
            // On failure, data carries the error code, and only the unauthorized code takes the
            // re-validation path.
            if (data.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                // The listener is set after validateSecurityHash is called, and it wraps this
                // callback.
                owner.appController.setListener(new RefreshCallback4(this));
            } else {
                owner.showSomethingWrongError();
            }
        }

    }
}
