/*
 * Result listener for AppController that retries loading earning channels with the same payload
 * kept by the wrapped callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarningChannelRetryCallback implements AppController.ResultListener {
    private final EarningChannelCallback2 callback;

    EarningChannelRetryCallback(EarningChannelCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.outer.loadEarningChannel(callback.payload);
    }
}
