/*
 * Runs when a game countdown ends. It hides the activity's time-up layout, closes the time-up
 * dialog and broadcasts the game-time-up action through the app's broadcast manager.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class GameTimeUpRunnable implements Runnable {
    final GameModeCountDownTimer holder;

    GameTimeUpRunnable(GameModeCountDownTimer holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.timeUpLayout.setVisibility(View.GONE);
        try {
            if (holder.activity.timeUpDialog != null && holder.activity.timeUpDialog.isShowing()) {
                holder.activity.timeUpDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Clearing the field in finally means later checks see no dialog, even if dismissing
            // it threw.
            holder.activity.timeUpDialog = null;
        }
        holder.activity.app.getBroadcastManager().sendBroadcast(new Intent(holder.activity.activity.getResources().getString(R.string.broadcastGameTimeUp)));
    }
}
