/*
 * Retry hook registered after an unauthorized per-card response; its onResult calls
 * changeCardStatus with the position stored in the originating listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarnYupeeRetryCallback implements AppController.ResultListener {
    final EarnYupeeResponseListener listener;

    EarnYupeeRetryCallback(EarnYupeeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult() {
        this.listener.activity.changeCardStatus(this.listener.position);
    }
}
