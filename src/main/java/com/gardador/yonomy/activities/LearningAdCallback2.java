package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

/**
 * Reply handler for the game mode request on the learning ad screen. The learning mode is kept for
 * the retry.
 */
class LearningAdCallback2 implements ResponseCallback {
    final String learningMode;
    final ActivityLearningAd activity;

    LearningAdCallback2(ActivityLearningAd activity, String learningMode) {
        this.activity = activity;
        this.learningMode = learningMode;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status)
            this.activity.handleAllQuestionsResponse(result);
        else {
            // Unauthorized replies register FetchCallback, which reloads all questions with this
            // learning mode. Other failures show an error.
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new FetchCallback(this));
            } else {
                this.activity.showSomethingWrongError();
            }
        }
    }
}
