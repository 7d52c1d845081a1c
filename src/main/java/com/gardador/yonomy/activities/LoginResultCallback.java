package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Handles the reply to a post request from the home page; cardName and cardId are held on this
 * instance for any callback that is given it.
 */
class LoginResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnYupeeHomePage activity;

    LoginResultCallback(ActivityEarnYupeeHomePage activity, String cardName, String cardId) {
        this.activity = activity;
        this.cardName = cardName;
        this.cardId = cardId;
    }

    final String cardName;
    final String cardId;

    @Override
    public void onResult(boolean success, String response) {
        // A failure while showing the leaderboard is caught and logged, so it does not propagate
        // out of onResult.
        if (success) {
            try {
                activity.showLeaderboard(response, cardName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // On failure response must be non-null. An unauthorized reply hides the loader, revalidates
            // the security hash and registers a ConfirmCallback wrapping this instance.
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ConfirmCallback(this));
        } else {
            activity.showError();
        }
    }
}
