package com.gardador.yonomy.activities;

/**
 * Runnable that hides the common frame when it is run.
 */
class HideViewRunnable implements Runnable {
   final ActivityGameMode gameMode;

   HideViewRunnable(ActivityGameMode gameMode) {
      this.gameMode = gameMode;
   }

   @Override
   public void run() {
      // 8 is View.GONE, so the frame also stops taking layout space.
      this.gameMode.commonFrame.setVisibility(8);
   }
}
