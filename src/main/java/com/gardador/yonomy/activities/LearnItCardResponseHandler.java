/*
 * Handles the reply to submitting the selected learn-it cards. On success the response goes to
 * handleSubmitResponse. A failed request either starts security-hash revalidation with a
 * BalanceRefreshCallback listener or shows the error message.
 */
package com.gardador.yonomy.activities;

import com.google.gson.JsonArray;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class LearnItCardResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivitySelectLearnItCard card;
    /**
     * The JsonArray passed to the constructor is kept with the handler. onResult itself reads only
     * the card screen.
     */
    final JsonArray array;

    LearnItCardResponseHandler(ActivitySelectLearnItCard activitySelectLearnItCard, JsonArray jsonArray) {
        this.card = activitySelectLearnItCard;
        this.array = jsonArray;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            this.card.handleSubmitResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                card.appController.hideLoader();
                card.appController.validateSecurityHash();
                card.appController.setListener(new BalanceRefreshCallback(this));
            } else {
               card.showErrorMessage();
            }
        }
    }
}
