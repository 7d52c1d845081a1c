/*
 * Page change listener that records which leaderboard rewards page is selected on the details
 * activity; scroll events are ignored.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.utils.MessageLogger;

class LeaderboardPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityLeaderboardRewardsDetails details;

    LeaderboardPageChangeListener(ActivityLeaderboardRewardsDetails details){
        this.details = details;
    }

    @Override
    public void onPageScrollStateChanged(int state){

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public void onPageSelected(int position){
        // currentPage is one-based: selecting position 0 stores 1, and position 2 stores 3.
        details.currentPage = position+1;
        MessageLogger.log("Position", "=="+position);
    }
}
