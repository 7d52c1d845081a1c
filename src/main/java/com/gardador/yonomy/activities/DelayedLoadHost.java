/*
 * Timer task whose run, on the Timer's background thread, posts DelayedLoadRunnable to the bid
 * center's UI thread.
 */
package com.gardador.yonomy.activities;

import java.util.TimerTask;

class DelayedLoadHost extends TimerTask {
    final ActivityBidCenter center;

    DelayedLoadHost(ActivityBidCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        center.runOnUiThread(new DelayedLoadRunnable(this));
    }
}
