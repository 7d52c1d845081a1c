/*
 * Handles the offers reply for the offer list filtered by cards, passing successful replies to
 * handleOffersResponse. Unauthorized replies lead to security hash validation, and other failures
 * show a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class OfferFilterCallback implements PostApiRequest.ResponseCallback {

    final ActivityOfferListFilteredByCards cardsActivity;

    OfferFilterCallback(ActivityOfferListFilteredByCards activity) {
        cardsActivity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            try {
                // On success this callback hides the loader only when handleOffersResponse throws.
                // Otherwise hiding it is left to that method.
                cardsActivity.handleOffersResponse(response);
            } catch (Exception e) {
                cardsActivity.appController.hideLoader();
                e.printStackTrace();
            }

        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            cardsActivity.appController.hideLoader();
            cardsActivity.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            cardsActivity.appController.setListener(new RetryControllerCallback(this));
        } else {
            cardsActivity.showGenericError();
        }

    }
}
