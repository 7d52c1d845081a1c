/*
 * Close button handler that finishes the game select mode activity on any click.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SelectModeCloseListener implements View.OnClickListener {
    private final ActivityGameSelectMode activity;

    SelectModeCloseListener(ActivityGameSelectMode activityGameSelectMode) {
        activity = activityGameSelectMode;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
