/*
 * Timer task for ActivityBidCenter that posts a TipRotationRunnable to the UI thread on each run,
 * because timer threads must not touch views.
 */
package com.gardador.yonomy.activities;

import java.util.TimerTask;

class BidCenterRefreshTask extends TimerTask
{
    final ActivityBidCenter center;

    BidCenterRefreshTask (ActivityBidCenter bidCenter)
    {
        super();
        center = bidCenter;
    }

    @Override
    public void run()
    {
        center.runOnUiThread(new TipRotationRunnable(this));
    }
}
