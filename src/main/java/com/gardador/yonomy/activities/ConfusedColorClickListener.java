/*
 * Click listener holding an ActivityGameConfusedColor; its onClick body is empty, so clicks have
 * no effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ConfusedColorClickListener implements View.OnClickListener {
    final ActivityGameConfusedColor activity;

    ConfusedColorClickListener(ActivityGameConfusedColor activityGameConfusedColor) {
        this.activity = activityGameConfusedColor;
    }

    @Override
    public void onClick(View view) {
    }
}
