/*
 * Handles the quiz like response for the earn home presenter. Success hides the loader and updates
 * the like for the stored page index. Any failure hides the loader; an unauthorized reply then
 * revalidates the security hash and sets a listener that wraps this callback, while other failures
 * show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class QuizAndEarnResponseCallback implements PostApiRequest.ResponseCallback {
    final EarnHomePresenter quizAndEarn;
    final int pageIndex;

    QuizAndEarnResponseCallback(EarnHomePresenter quizAndEarn, int pageIndex) {
        this.quizAndEarn = quizAndEarn;
        // The index is fixed when the callback is built, so the update applies to the page that
        // sent the request.
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            MessageLogger.log("okhttp sucess==", "===quiz and earn new if");
            quizAndEarn.appController.hideLoader();
            quizAndEarn.updateQuizLike(message, pageIndex);
        } else {
            MessageLogger.log("okhttp failuer==", "===quiz and earn new if");
            quizAndEarn.appController.hideLoader();
            if (message.equals(ContestConstants.unauthorizedCode)) {
                quizAndEarn.appController.hideLoader();
                quizAndEarn.appController.validateSecurityHash();
                quizAndEarn.appController.setListener(new NoOpCallback3(this));
            } else {
                quizAndEarn.showErrorMessage();
            }
        }
    }
}
