/*
 * Collect-button handler on the home page: it claims the daily check-in bonus only when the reward
 * status is TAPTOCOLLECT.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;

class DailyCheckinCollectListener implements View.OnClickListener {
    final ActivityHomePage owner;

    DailyCheckinCollectListener(ActivityHomePage activityHomePage) {
        this.owner = activityHomePage;
    }

    @Override
    public void onClick(View view) {
        // Only the entry at index 2 of the check-in data is read. The list needs at least three
        // entries, or get throws IndexOutOfBoundsException.
        if (owner.dailyCheckinBonus.getData().get(2).getRewardStatus().
                equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code)) {
            owner.collectDailyBonus(owner.dailyCheckinBonus.getData().get(2).getDailyEarningBonusId(),
                    owner.dailyCheckinBonus.getData().get(2).getDayNumber());
        }
    }
}
