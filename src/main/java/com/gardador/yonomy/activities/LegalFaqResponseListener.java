package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Handles the legal texts reply: the body goes to handleFaqResponse; unauthorized re-validates the
 * hash and loads again; anything else shows the error.
 */
class LegalFaqResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityLegal legal;

    LegalFaqResponseListener(ActivityLegal legal) {
        this.legal = legal;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            legal.handleFaqResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            legal.appController.hideLoader();
            legal.appController.validateSecurityHash();
            legal.appController.setListener(new ActivityReloadCallback2(this));
        } else {
            legal.showError();
        }
    }
}
