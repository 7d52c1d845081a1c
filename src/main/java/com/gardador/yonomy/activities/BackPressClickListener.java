/*
 * Click listener that forwards each tap to the activity's onBackPressed, so the view acts like the
 * back button.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final ActivityYourEarningNetwork activity;

    BackPressClickListener(ActivityYourEarningNetwork activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
