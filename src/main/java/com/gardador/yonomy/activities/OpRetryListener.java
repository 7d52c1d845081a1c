/*
 * Retry hook for UpdateStateResponseCallback: its onResult resends the orientation tap on the
 * callback's page, using the JSON the callback kept.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class OpRetryListener implements AppController.ResultListener {
        final UpdateStateResponseCallback callback;

        OpRetryListener(UpdateStateResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult() {
            callback.page.sendOrientationTap(callback.json);
        }
    }
