/*
 * AppController result listener that, on callback, repeats requestGameSelectMode on the activity
 * held by the outer response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityFinishCallback implements AppController.ResultListener {
    final GameSelectModeResponseHandler outer;

    ActivityFinishCallback(GameSelectModeResponseHandler callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.activity.requestGameSelectMode();
    }
}
