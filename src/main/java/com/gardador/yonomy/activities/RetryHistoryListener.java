/*
 * Retry hook for ColorPaletteResponseHandler: when AppController calls onResult, the handler's
 * activity runs startContest again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryHistoryListener implements AppController.ResultListener{
    final ColorPaletteResponseHandler owner;
    RetryHistoryListener(ColorPaletteResponseHandler gamePlayResponseHandler) {
        this.owner = gamePlayResponseHandler;
    }


    @Override
    public void onResult() {
        owner.activity.startContest();
    }
}
