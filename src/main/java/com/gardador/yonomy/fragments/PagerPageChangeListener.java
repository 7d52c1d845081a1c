/*
 * Keeps the leaderboard rewards pager's tabIndex in step with manual swipes, so the auto-advance
 * timer continues from the page the user picked. The scroll callbacks are deliberately empty.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.utils.MessageLogger;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.LeaderboardRewardsFragment'
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final LeaderboardRewardsFragment owner;

    // Constructor
    PagerPageChangeListener(LeaderboardRewardsFragment leaderboardRewardsFragment)
    {
        owner = leaderboardRewardsFragment;
    }

    // Instance methods

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the next page to show. With 4 pages, selecting page 3 sets tabIndex to 4, which
        // PagerAutoAdvanceRunnable wraps to 0 on its next tick.
        owner.tabIndex = position + 1;

        MessageLogger.log("Position", "==" + position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
