/*
 * Handles the card-details POST result. On success it passes the body to handleLoginResponse and
 * then loads logged-in settings. On the unauthorized code it hides the loader, revalidates the
 * security hash and registers MyDealRetryCallback; any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class CardDetailsResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityCardDetails activity;

    CardDetailsResponseHandler(ActivityCardDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.handleLoginResponse(response);
            try {
                // Settings load only after the response has been handled; an exception here is
                // printed and swallowed so it does not escape the network callback.
                activity.loadLoggedInSettings();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else {
            // On failure the response string is matched against the unauthorized code to choose
            // between revalidation and a plain error.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new MyDealRetryCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
