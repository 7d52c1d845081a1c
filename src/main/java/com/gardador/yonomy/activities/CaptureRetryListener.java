/*
 * Retry hook for SoloResultResponseCallback: its onResult fetches the ranking dashboard again from
 * the screen the callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class CaptureRetryListener implements AppController.ResultListener {
        final SoloResultResponseCallback callback;

        CaptureRetryListener(SoloResultResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult() {
            callback.result.fetchRankingDashboard();
        }
    }
