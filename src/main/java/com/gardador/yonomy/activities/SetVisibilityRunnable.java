package com.gardador.yonomy.activities;

class SetVisibilityRunnable implements Runnable {
    final LearningAdResultCallback2 callback;
    final String response;

    SetVisibilityRunnable(LearningAdResultCallback2 callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // 8 is View.GONE. The loading view is removed before the result is handled.
        this.callback.activity.loadingView.setVisibility(8);
        this.callback.activity.handleResult(this.response);
    }
}
