/*
 * Touch listener that consumes every event, so the view's own touch handling never runs.
 */
package com.gardador.yonomy.activities;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
   final ActivityDealContests contests;

   TouchBlockListener(ActivityDealContests contests) {
      this.contests = contests;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
