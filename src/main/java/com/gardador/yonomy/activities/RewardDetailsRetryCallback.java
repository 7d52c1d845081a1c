/*
 * Result listener for AppController that refetches reward details through the voucher activity
 * held by the wrapped reward details callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RewardDetailsRetryCallback implements AppController.ResultListener {
    private final RewardDetailsCallback callback;

    RewardDetailsRetryCallback(RewardDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.revealOnlineCodeVouchers.fetchRewardDetails();
    }
}
