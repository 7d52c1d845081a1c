package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry listener for the last sign-up step; it calls registerSocialAccount again on the activity
 * held by SignUpLastStepCallback.
 */
class ProceedCallback implements ResultListener {
    final SignUpLastStepCallback holder;

    ProceedCallback(SignUpLastStepCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.registerSocialAccount();
    }
}
