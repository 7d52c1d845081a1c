/*
 * AppController result listener registered after an unauthorized top earners reply; its onResult
 * has an empty body.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class TopEarnersRetryTask implements AppController.ResultListener {
    final TopEarnersCallback callback;
    TopEarnersRetryTask(TopEarnersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
    }
}
