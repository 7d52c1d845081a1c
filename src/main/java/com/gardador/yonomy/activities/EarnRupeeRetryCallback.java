package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Repeats the learner transaction request after the security hash has been revalidated.
 */
class EarnRupeeRetryCallback implements AppController.ResultListener {
    final EarnRupeeResponseListener listener;

    EarnRupeeRetryCallback(EarnRupeeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult() {
        this.listener.activity.loadRegistrationData();
    }
}
