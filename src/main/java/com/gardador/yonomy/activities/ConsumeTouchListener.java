/*
 * Its onTouch returns true for every event, so the view's own touch handling never runs for any
 * touch on it.
 */
package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final ActiveDealListAdapter owner;

    ConsumeTouchListener(ActiveDealListAdapter owner) {
        this.owner = owner;
    }
    
    // Consumes every touch event
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
