/*
 * Moves the home page to the next week on tap: it adds one to the numeric week string, clears the
 * scratch-card-shown flag and collects the daily bonus for the new week.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class PageIncrementClickListener implements View.OnClickListener {

    final ActivityHomePage activity;

    PageIncrementClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weekNumber = String.valueOf(Integer.parseInt(activity.weekNumber) + 1);
        activity.isScratchCardShown = false;
        activity.collectDailyBonus(activity.weekNumber);
    }
}
