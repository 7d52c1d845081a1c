/*
 * Retry hook for ContestAreaResponseCallback: its onResult reloads the contest cards on the
 * callback's page for the channel id the callback kept.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarnRupeeRetryListener implements AppController.ResultListener {
        final ContestAreaResponseCallback callback;

        EarnRupeeRetryListener(ContestAreaResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult() {
            callback.page.loadContestCards(callback.channelId);
        }
    }
