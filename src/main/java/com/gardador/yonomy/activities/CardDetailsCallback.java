/*
 * Handles the result of the card-details POST. A success passes the body to the activity's like
 * handler. An unauthorized code hides the loader, revalidates the security hash and registers a
 * DealRefreshListener. Any other failure shows the activity's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class CardDetailsCallback implements PostApiRequest.ResponseCallback {
    final ActivityCardDetails details;

    CardDetailsCallback(ActivityCardDetails cardDetails){
        details = cardDetails;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            details.handleLikeResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                details.appController.hideLoader();
                details.appController.validateSecurityHash();
                details.appController.setListener(new DealRefreshListener(this));
            } else {
                details.showError();
            }
        }
    }
}
