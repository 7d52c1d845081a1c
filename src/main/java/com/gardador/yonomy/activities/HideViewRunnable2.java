package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Runnable whose only effect is hiding commonFrame.
 */
class HideViewRunnable2 implements Runnable {
    final ActivityGameMode view;

    HideViewRunnable2(ActivityGameMode modeActivity) {
        this.view = modeActivity;
    }

    @Override
    public void run() {
        view.commonFrame.setVisibility(View.GONE);
    }
}
