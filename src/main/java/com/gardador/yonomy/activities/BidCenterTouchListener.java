package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

class BidCenterTouchListener implements View.OnTouchListener {

    final ActivityBidCenter activityBidCenter;

    BidCenterTouchListener(ActivityBidCenter activityBidCenter) {
        this.activityBidCenter = activityBidCenter;
    }

    // Consumes every touch so the view does not react to it
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true also stops the view's click and long-click handling, since those are
        // driven by touch events the view never receives.
        return true;
    }
}
