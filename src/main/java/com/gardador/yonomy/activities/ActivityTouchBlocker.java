/*
 * Touch listener that consumes every touch on the view it is attached to, so the view's own
 * widgets never receive the events.
 */
package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

class ActivityTouchBlocker implements View.OnTouchListener {
    final DealUpcomingAdapter owner;

    ActivityTouchBlocker(DealUpcomingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume touch event
        return true;
    }
}
