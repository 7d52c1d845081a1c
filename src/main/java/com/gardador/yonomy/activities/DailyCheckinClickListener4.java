/*
 * Handles a tap on the seventh daily check-in tile. It reads element 6 of the bonus data and
 * collects that day's bonus, by its id and day number, only if the reward status equals the
 * tap-to-collect code.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class DailyCheckinClickListener4 implements View.OnClickListener {

    final ActivityHomePage homePage;

    DailyCheckinClickListener4(ActivityHomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onClick(View v) {
        if (homePage.dailyCheckinBonus.getData().get(6).getRewardStatus().equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code))
            homePage.collectDailyBonus(homePage.dailyCheckinBonus.getData().get(6).getDailyEarningBonusId(), homePage.dailyCheckinBonus.getData().get(6).getDayNumber());
    }
}
