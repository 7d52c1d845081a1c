/*
 * Runnable that hides the common frame of the game mode screen by setting it to GONE, so it also
 * gives up its layout space.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class GameModeHideRunnable implements Runnable {
    final ActivityGameMode mode;

    GameModeHideRunnable(ActivityGameMode mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        mode.commonFrame.setVisibility(View.GONE);
    }
}
