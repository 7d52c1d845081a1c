/*
 * Closes a game-mode dialog, resuming the game timer first if it is paused; each step is skipped
 * when its object is null.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class GameModeDismissClickListener implements View.OnClickListener {
    final ActivityGameMode activity;
    final Dialog dialog;

    GameModeDismissClickListener(ActivityGameMode activityGameMode, Dialog dialog) {
        this.activity = activityGameMode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.gameTimer != null && this.activity.gameTimer.isPaused()) {
            this.activity.gameTimer.resume();
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
