/*
 * Touch listener that returns true to consume every touch, so the view it is set on never passes
 * touches on.
 */
package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

class MyContestUpcomingTouchBlocker implements View.OnTouchListener {
    final ActivityMyContestUpcoming upcoming;

    MyContestUpcomingTouchBlocker(ActivityMyContestUpcoming upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
