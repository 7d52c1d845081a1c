/*
 * Runnable that calls startContest on the activity held by its ColorCountdownTimer owner.
 */
package com.gardador.yonomy.activities;

class ReloadRunnable implements Runnable {
   final ColorCountdownTimer owner;

   ReloadRunnable(ColorCountdownTimer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.color.startContest();
   }
}
