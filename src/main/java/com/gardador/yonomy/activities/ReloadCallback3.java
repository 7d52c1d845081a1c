/*
 * Retries a colour answer once the app controller reports a result, calling submitAnswer on the
 * wrapped callback's activity with the colorIndex that callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback3 implements AppController.ResultListener {
    final GameConfusedColorCallback callback;

    ReloadCallback3(GameConfusedColorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        GameConfusedColorCallback callback = this.callback;
        callback.activity.submitAnswer(callback.colorIndex);
    }
}
