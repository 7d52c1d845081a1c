/*
 * Collects the daily check-in bonus when tapped, using only the first entry of the page's
 * dailyCheckinBonus data. The tap does nothing unless that entry's reward status equals the
 * TAPTOCOLLECT code.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class DailyCheckinClickListener implements View.OnClickListener {

    final ActivityHomePage page;

    DailyCheckinClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // This needs at least one entry, since get(0) on an empty list throws.
        if (page.dailyCheckinBonus.getData().get(0).getRewardStatus()
                .equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code)) {
            page.collectDailyBonus(page.dailyCheckinBonus.getData().get(0).getDailyEarningBonusId(),
                    page.dailyCheckinBonus.getData().get(0).getDayNumber());
        }
    }
}
