/*
 * Handles a POST response for a TopicCardAdapter. On success the body goes to
 * handleRegistrationResponse. The unauthorized code hides the loader, revalidates the security
 * hash and registers a RefreshCallback. Any other failure shows a generic error.
 */
package app.ui;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class SubmitResultListener implements PostApiRequest.ResponseCallback {

    final TopicCardAdapter owner;
    final String tag;

    SubmitResultListener(TopicCardAdapter owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            owner.handleRegistrationResponse(result);
        } else {

            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new RefreshCallback(this));

            } else {
                owner.showGenericError();
            }
        }
    }
}
