/*
 * Runnable that hides the loading view of the activity held by LearningAdResultCallback2 and
 * passes the captured response string to that activity's handleResult.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SetVisibilityRunnable implements Runnable {
    final LearningAdResultCallback2 callback;
    final String response;

    SetVisibilityRunnable(LearningAdResultCallback2 callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The loading view is removed before the result is handled.
        this.callback.activity.loadingView.setVisibility(View.GONE);
        this.callback.activity.handleResult(this.response);
    }
}
