/*
 * Runnable that hides the app controller's loader on the solo game result screen.
 */
package com.gardador.yonomy.activities;

 class SoloResultDismissRunnable implements Runnable {

     final ActivityGameModeSoloResult result;

     SoloResultDismissRunnable(ActivityGameModeSoloResult result){
         this.result = result;
     }

     @Override
     public void run() {
         result.app.hideLoader();
     }
 }
