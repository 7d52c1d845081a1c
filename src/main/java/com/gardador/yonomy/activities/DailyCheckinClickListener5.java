/*
 * Click handler for the fifth daily check-in slot (index 4): it collects that day's bonus only
 * when its reward status equals the tap-to-collect code, otherwise the click does nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class DailyCheckinClickListener5 implements View.OnClickListener {

    private final ActivityHomePage page;

    DailyCheckinClickListener5(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.dailyCheckinBonus.getData().get(4).getRewardStatus()
                .equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code))
            page.collectDailyBonus(
                    page.dailyCheckinBonus.getData().get(4)
                            .getDailyEarningBonusId(),
                    page.dailyCheckinBonus.getData().get(4).getDayNumber());
    }
}
