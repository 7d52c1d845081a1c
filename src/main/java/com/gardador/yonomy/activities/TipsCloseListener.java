/*
 * Finishes ActivityTips when the view this listener is attached to is tapped.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class TipsCloseListener implements android.view.View.OnClickListener {
    final ActivityTips activity;

    TipsCloseListener(ActivityTips tips) {
        activity = tips;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
