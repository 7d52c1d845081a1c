package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.AppUtils;

class RewardBreakUpPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityRewardBreakUpPage page;
    final PojoRewardBreakUp breakUp;

    RewardBreakUpPageChangeListener(ActivityRewardBreakUpPage page, PojoRewardBreakUp breakUp) {
        this.page = page;
        this.breakUp = breakUp;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page index 1 logs an event, carrying the total earning pool from breakUp. Swiping back
        // to that page logs it again.
        if (i == 1) {
            AppUtils.logDetailedEvent(page, "Rest tab clicked under Earning Pool split",
                    "", "", "", "", "",
                    breakUp.getData().getFINAL().getTOTALEARNINGPOOL(), "PEP", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
