/*
 * Runnable posted by the blink timer task that shrinks the timer's view by 50 pixels in width and
 * height on each run.
 */
package com.gardador.yonomy.activities;

import android.widget.RelativeLayout;

class LayoutResizeTask implements Runnable{
    final ModeBlinkTimerTask holder;

    LayoutResizeTask(ModeBlinkTimerTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try{
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.view.getLayoutParams();
            // The size is kept in the game-mode activity's fields, so successive runs compound,
            // e.g. 300 becomes 250, then 200.
            holder.mode.yupeeHeight = holder.mode.yupeeHeight - 50;
            holder.mode.yupeeWidth = holder.mode.yupeeWidth - 50;
            layoutParams.height = holder.mode.yupeeHeight;
            layoutParams.width = holder.mode.yupeeWidth;
            holder.view.setLayoutParams(layoutParams);
            holder.view.requestLayout();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
