/*
 * Runnable that finishes the activity held by its callback, then broadcasts one request to clear
 * the product-information back stack and another to refresh past contest deals.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.BroadcastHelper;

class FinishAndReloadRunnable implements Runnable {
    final PaytmAccountResponseCallback target;

    FinishAndReloadRunnable(PaytmAccountResponseCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.activity.finish();
        BroadcastHelper helper=new BroadcastHelper();
        helper.sendClearBackStackProductInformation(target.activity);
        helper=new BroadcastHelper();
        helper.sendRefreshPastContestsDeal(target.activity);

    }
}
