package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the logged-in user data on the card details screen, then fetches the site settings, after
 * which the card's details load; after a security-hash revalidation it asks again.
 */
class LoggedInUserCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final ActivityCardDetails details;

    LoggedInUserCallback(ActivityCardDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            details.handleLoginResponse(response);
            details.loadLoggedInSettings();
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            details.appController.hideLoader();
            details.appController.validateSecurityHash();
            details.appController.setListener(this);
        } else {
            details.showError();
        }
    }

    @Override
    public void onResult() {
        details.loadLoggedInUserData();
    }
}
