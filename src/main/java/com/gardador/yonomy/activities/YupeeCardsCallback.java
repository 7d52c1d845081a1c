/*
 * Handles the response listing yupees spent on learning cards. A success passes the body to
 * handleCardsResponse. An unauthorized code hides the loader, revalidates the security hash and
 * registers a RefreshListener. Other failures show the activity's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class YupeeCardsCallback implements PostApiRequest.ResponseCallback {
    final ActivityYupeeSpentOnLearningCards cards;
    YupeeCardsCallback(ActivityYupeeSpentOnLearningCards yupeeSpentOnLearningCards){
        cards = yupeeSpentOnLearningCards;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            cards.handleCardsResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                cards.appController.hideLoader();
                cards.appController.validateSecurityHash();
                cards.appController.setListener(new RefreshListener(this));
            } else {
                cards.showError();
            }
        }
    }
}
