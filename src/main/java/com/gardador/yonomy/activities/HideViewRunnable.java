/*
 * Runnable that hides the common frame of the game-mode activity when it is run.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HideViewRunnable implements Runnable {
   final ActivityGameMode gameMode;

   HideViewRunnable(ActivityGameMode gameMode) {
      this.gameMode = gameMode;
   }

   @Override
   public void run() {
      // The frame also stops taking layout space.
      this.gameMode.commonFrame.setVisibility(View.GONE);
   }
}
