/*
 * Handles the learning-status response for TopicCardAdapter. On success it passes the body to
 * handleLearningStatusResponse. If the response equals the unauthorized code, it hides the loader,
 * validates the security hash and registers an AppControllerListener wrapping this callback. Any
 * other failure shows the generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResultCallbackD implements PostApiRequest.ResponseCallback {
	final TopicCardAdapter owner;

	ResultCallbackD(TopicCardAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean success, String response) {
		if (success) {
			owner.handleLearningStatusResponse(response);
		} else {
			// On failure the response must be non-null, since it is compared with equals.
			if (response.equals(ContestConstants.unauthorizedCode)) {
				owner.appController.hideLoader();
				owner.appController.validateSecurityHash();
				owner.appController.setListener(new AppControllerListener(this));
			} else
				owner.showGenericError();
		}
	}
}
