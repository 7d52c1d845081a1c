package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the entries bar of a live contest, which only shows progress.
 */
class LiveTouchBlocker implements View.OnTouchListener {

    final ActivityMyContestLive live;

    LiveTouchBlocker(ActivityMyContestLive live) {
        this.live = live;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
