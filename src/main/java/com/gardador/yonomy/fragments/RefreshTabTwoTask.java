/*
 * Refreshes the rewards of the LuckyCharmsFragment held at page 2 of the rewards view pager.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;

class RefreshTabTwoTask implements Runnable {
    RefreshTabTwoTask(RewardsTabsFragment fragment){
        tabsFragment = fragment;
    }

    @Override
    public void run() {
        try{
            // The outer try also covers the tag lookup and cast, so a missing or differently typed
            // page-2 fragment only prints a stack trace.
            LuckyCharmsFragment fragment = (LuckyCharmsFragment)  tabsFragment.getChildFragmentManager().findFragmentByTag("android:switcher:"+ R.id.viewpager_yreward_live+":"+2);
            try{
                fragment .refreshRewards();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    final RewardsTabsFragment tabsFragment;
}
