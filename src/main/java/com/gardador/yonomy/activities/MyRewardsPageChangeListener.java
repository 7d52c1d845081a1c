/*
 * Logs an event through the activity's logFlurryEvent when the rewards pager settles on a page.
 * Page 0 logs the rewards-section event and page 1 the offer-section event. Other pages and the
 * scroll callbacks do nothing.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.R;

class MyRewardsPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMyRewards activity;

    MyRewardsPageChangeListener(ActivityMyRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            // Any exception while reading the string or logging is printed and swallowed, so a
            // failed log does not interrupt paging.
            try {
                ActivityMyRewards activityMyRewards = activity;
                activityMyRewards.logFlurryEvent(activityMyRewards.getResources().getString(R.string.flurry_event_my_rewards_section_entered));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 1) {
            try {
                ActivityMyRewards activityMyRewards = activity;
                activityMyRewards.logFlurryEvent(activityMyRewards.getResources().getString(R.string.flurry_event_my_offer_section_entered));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
