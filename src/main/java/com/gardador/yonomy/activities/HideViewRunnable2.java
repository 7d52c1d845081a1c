/*
 * When run, sets the commonFrame of ActivityGameMode to GONE, which hides it and also removes it
 * from layout.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HideViewRunnable2 implements Runnable {
    final ActivityGameMode gameMode;

    HideViewRunnable2(ActivityGameMode modeActivity) {
        this.gameMode = modeActivity;
    }

    @Override
    public void run() {
        gameMode.commonFrame.setVisibility(View.GONE);
    }
}
