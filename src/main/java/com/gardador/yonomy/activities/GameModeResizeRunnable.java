/*
 * Runnable that shrinks the game-mode view by 50 pixels in each dimension, storing the new size on
 * the mode and applying it to the view.
 */
package com.gardador.yonomy.activities;

import android.widget.RelativeLayout;

 class GameModeResizeRunnable implements Runnable {
     final GameModeBlinkTask holder;

     GameModeResizeRunnable(GameModeBlinkTask holder){
         this.holder = holder;
     }

     @Override
     public void run() {
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.view.getLayoutParams();

         // The size is kept on the mode, so each run shrinks it further: 300 by 200 becomes 250 by
         // 150.
         holder.mode.yupeeHeight = holder.mode.yupeeHeight - 50;
         holder.mode.yupeeWidth = holder.mode.yupeeWidth - 50;

         params.height = holder.mode.yupeeHeight;
         params.width = holder.mode.yupeeWidth;

         holder.view.setLayoutParams(params);
         holder.view.requestLayout();
     }
 }
