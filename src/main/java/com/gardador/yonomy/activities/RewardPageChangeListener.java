/*
 * Page change listener for the reward break-up pager. All three of its callbacks are empty, so
 * scrolling, page selection and scroll state changes on that pager trigger nothing here.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

class RewardPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityActualRewardBreakUpPage page;

    RewardPageChangeListener(ActivityActualRewardBreakUpPage page) {
        this.page = page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
