/*
 * Routes the result of a LearnTopicAdapter request. On success the response goes to
 * onRegistrationResult. An unauthorized code revalidates the security hash and registers a
 * RetryCallback2 on AppController. Any other failure shows a generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResponseCallback implements PostApiRequest.ResponseCallback {
    final LearnTopicAdapter owner;
    final String requestTag;

    ResponseCallback(LearnTopicAdapter owner, String requestTag) {
        this.owner = owner;
        this.requestTag = requestTag;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            this.owner.onRegistrationResult(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // This branch runs only on failure when the response equals the unauthorized code, and
            // the equals call requires a failing response to be non-null.
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            this.owner.appController.setListener(new RetryCallback2(this));
        } else {
            this.owner.showGenericError();
        }

    }
}
