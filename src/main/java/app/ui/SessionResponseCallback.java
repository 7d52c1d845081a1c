/*
 * Handles a TopicListAdapter request result. Success goes to handleRegistrationResponse. The
 * unauthorized code hides the loader, revalidates the security hash and sets a RetryCallback built
 * from this callback as listener. Anything else shows the generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class SessionResponseCallback implements PostApiRequest.ResponseCallback {
    final String token;
    final TopicListAdapter owner;

    SessionResponseCallback(TopicListAdapter owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            owner.handleRegistrationResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new RetryCallback(this));
        } else {
            owner.showGenericError();
        }
    }
}
