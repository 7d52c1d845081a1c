/*
 * Retry target for ConfusedColorsResponseHandler's unauthorized path: onResult calls
 * loadRupeesAndYupees on that handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConfusedColorsRetryCallback implements AppController.ResultListener {
    final ConfusedColorsResponseHandler handler;

    ConfusedColorsRetryCallback(ConfusedColorsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.loadRupeesAndYupees();
    }
}
