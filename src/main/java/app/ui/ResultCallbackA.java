/*
 * Handles the learning request's response for HelpDialogHost. On success it passes the body to
 * handleLearningResponse. If the response equals the unauthorized code, it hides the loader,
 * validates the security hash and registers a ReloadCallbackA to fetch the status again. Any other
 * failure shows the generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResultCallbackA implements PostApiRequest.ResponseCallback {
	final HelpDialogHost owner;

	ResultCallbackA(HelpDialogHost owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean success, String response) {
		if (success) {
			owner.handleLearningResponse(response);
		} else {
			if (response.equals(ContestConstants.unauthorizedCode)) {
				owner.appController.hideLoader();
				owner.appController.validateSecurityHash();
				owner.appController.setListener(new ReloadCallbackA(this));
			} else
				owner.showSomethingWrongError();
		}
	}
}
