/*
 * Collects a daily check-in bonus when tapped. The entry at index 5 of the check-in data is used
 * only if its reward status equals the tap-to-collect code. Its bonus id and day number then go to
 * collectDailyBonus; any other status makes the tap do nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class DailyCheckinClickListener3 implements View.OnClickListener {

    final ActivityHomePage activityHomePage;

    DailyCheckinClickListener3(ActivityHomePage activityHomePage) {
        this.activityHomePage = activityHomePage;
    }

    @Override
    public void onClick(View view) {
        if (activityHomePage.dailyCheckinBonus.getData().get(5).getRewardStatus().equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code)) {

            activityHomePage.collectDailyBonus(activityHomePage.dailyCheckinBonus.getData().get(5).getDailyEarningBonusId(),
                    activityHomePage.dailyCheckinBonus.getData().get(5).getDayNumber());
        }
    }
}
