/*
 * Hides the loader and passes the quiz card list reply to the selection screen. On failure, the
 * unauthorized code starts the security hash check with a listener built around this callback; any
 * other failure shows the screen's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class QuizCardsSelectionCallback implements PostApiRequest.ResponseCallback {

    final ActivityQuizAndEarnCardsSelection selection;

    QuizCardsSelectionCallback(ActivityQuizAndEarnCardsSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            selection.appController.hideLoader();
            selection.onCardsLoaded(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                selection.appController.hideLoader();
                selection.appController.validateSecurityHash();
                selection.appController.setListener(new ContestRefreshCallbackE(this));
            } else {
                selection.showError();
            }
        }
    }
}
