/*
 * When AppController reports a result, runs checkLearningEnabled on the ad object held by the
 * wrapped LearningAdResultCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryCallbackAdapter implements AppController.ResultListener {
    final LearningAdResultCallback callback;

    RetryCallbackAdapter(LearningAdResultCallback quizCallback) {
        this.callback = quizCallback;
    }

    @Override
    public void onResult() {
        callback.ad.checkLearningEnabled();
    }
}
