/*
 * On failure, an unauthorized code hides the adapter's loader, revalidates the security hash and
 * registers a RefreshCallbackC that wraps this callback. Any other failure shows the adapter's
 * generic error.
 */
package app.ui;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the result of the learning check from TopicListAdapter. On success the message goes to
 * handleLearningEnabledResponse.
 */
class UnlockResultCallback implements PostApiRequest.ResponseCallback {
    final TopicListAdapter adapter;

    UnlockResultCallback(final TopicListAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onResult(boolean status, String message) {
        if(status) {
            this.adapter.handleLearningEnabledResponse(message);
            return;
        }
        // On failure the message must be non-null, since equals is called on it.
        if(message.equals(ContestConstants.unauthorizedCode)) {
            this.adapter.appController.hideLoader();
            this.adapter.appController.validateSecurityHash();
            this.adapter.appController.setListener(new RefreshCallbackC(this));
            return;
        }
        this.adapter.showGenericError();
    }
}
