/*
 * Click handler for the second daily check-in bonus entry, at list index 1. It collects that day's
 * bonus only when the entry's status is tap-to-collect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class HomeCheckinBonusClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    HomeCheckinBonusClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        // The bonus data must hold at least two entries; for any other status the tap does
        // nothing.
        if (page.dailyCheckinBonus.getData().get(1).getRewardStatus().equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code)) {
            page.collectDailyBonus(page.dailyCheckinBonus.getData().get(1).getDailyEarningBonusId(), page.dailyCheckinBonus.getData().get(1).getDayNumber());
        }
    }
}
