/*
 * When AppController reports a result, calls submitFeedback on the object in the result field of
 * the wrapped ChallengeResultCallback2.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReadyCallbackAdapter implements AppController.ResultListener {
    final ChallengeResultCallback2 callback;

    ReadyCallbackAdapter(ChallengeResultCallback2 innerCallback) {
        this.callback = innerCallback;
    }

    @Override
    public void onResult() {
        callback.result.submitFeedback();
    }
}
