/*
 * Reacts to page selection in the rewards view pager. It logs the section for pages 0 and 1, then
 * reloads the newly selected page's fragment, which it finds by its pager tag. Scroll callbacks do
 * nothing.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gardador.yonomy.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    TabPageChangeListener(RewardsTabsFragment fragment){
        tabsFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Page 2 has no log call, and any position above 2 neither logs nor refreshes.
        if(position==0){
            try {
                tabsFragment.logLeaderboardRewardsSection();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(position==1){
            try{
                tabsFragment.logAnytimeRewardsSection();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {


           // Pages are tagged android:switcher:<pager id>:<position>. If a page was never created
           // the lookup returns null, and the refresh below throws into its own catch.
           Fragment fragment = tabsFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_yreward_live + ":" + position);

            // Each position expects a fixed type: 0 LeaderboardRewardsFragment, 1
            // AnyTimeRewardsFragment, 2 LuckyCharmsFragment. A mismatched cast is caught by the
            // outer try.
            if(position==1){
                AnyTimeRewardsFragment anyTimeRewardsFragment=(AnyTimeRewardsFragment)fragment;
                try{
                    anyTimeRewardsFragment.retryLoad();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(position==0){
                LeaderboardRewardsFragment leaderboardRewardsFragment=(LeaderboardRewardsFragment)fragment;
                try{
                    leaderboardRewardsFragment.refreshRewards();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(position==2){
                LuckyCharmsFragment luckyCharmsFragment=(LuckyCharmsFragment)fragment;
                try{
                    luckyCharmsFragment.refreshRewards();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final RewardsTabsFragment tabsFragment;
}
