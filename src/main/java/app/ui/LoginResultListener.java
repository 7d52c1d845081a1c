/*
 * Handles the server response to a pouch purchase for one topic position and key. A success
 * response passes its body to the adapter. An unauthorized code hides the loader, starts a
 * security hash check and registers a callback that retries the purchase. Any other failure shows
 * a generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class LoginResultListener implements PostApiRequest.ResponseCallback{

    final TopicAdapter owner;
    final int position;
    final String key;

    LoginResultListener(TopicAdapter topicAdapter, int position, String login) {
        this.owner = topicAdapter;
        this.position = position;
        this.key = login;
    }

    @Override
    public void onResult(boolean isSuccessful, String e) {
        if(isSuccessful) {
            owner.handlePurchasePouchResponse(e, position);
        } else {
            // On failure, e holds the error code compared here, not a response body.
            if(e.equals(ContestConstants.unauthorizedCode)) {

                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                // The deferred callback holds this listener, so the retry reuses the same position
                // and key.
                owner.appController.setListener(new DeferredActionCallback(this));
            } else {
                owner.showSomethingWrongError();
            }
        }
    }

}
