/*
 * When the app controller reports a result, reloads the reward break-up on the activity held by
 * the deal reward break-up response handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRetryCallback4 implements AppController.ResultListener {
    final DealRewardBreakUpResponseHandler owner;

    ContestRetryCallback4(DealRewardBreakUpResponseHandler handler) {
        owner=handler;
    }

    @Override
    public void onResult() {
        owner.activity.loadRewardBreakUp();
    }
}
