/*
 * Reacts only to a settled page change, passing the new tab index to logLeaderboardEvent. The
 * scroll progress and scroll state callbacks do nothing.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

/**
 * Logs which leaderboard tab (connections, local, global) the user turned to.
 */
class MonthlyRankingPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMonthlyRanking ranking;

    MonthlyRankingPageChangeListener(ActivityMonthlyRanking ranking) {
        this.ranking = ranking;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is the zero-based page index the ViewPager reports, for example 0 for the
        // first tab.
        ranking.logLeaderboardEvent(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
