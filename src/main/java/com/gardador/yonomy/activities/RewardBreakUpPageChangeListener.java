package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.AppUtils;

class RewardBreakUpPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityRewardBreakUpPage page;
    final PojoRewardBreakUp up;

    RewardBreakUpPageChangeListener(ActivityRewardBreakUpPage page, PojoRewardBreakUp up) {
        this.page = page;
        this.up = up;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page index 1 logs an event, carrying the total earning pool from up. Swiping back
        // to that page logs it again.
        if (i == 1) {
            AppUtils.logDetailedEvent(page, "Rest tab clicked under Earning Pool split",
                    "", "", "", "", "",
                    up.getData().getFINAL().getTOTALEARNINGPOOL(), "PEP", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
