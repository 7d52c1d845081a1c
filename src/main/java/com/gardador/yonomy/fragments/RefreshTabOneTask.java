/*
 * Retries the load of the AnyTimeRewardsFragment shown as page 1 of the rewards view pager.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;

class RefreshTabOneTask implements Runnable {
    RefreshTabOneTask(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>. If no
        // page-1 fragment exists yet, retryLoad throws and the exception is only printed.
        AnyTimeRewardsFragment anyTimeRewardsFragment=(AnyTimeRewardsFragment) fragment.getChildFragmentManager().findFragmentByTag("android:switcher:"+R.id.viewpager_yreward_live+":"+1);
        try{
            anyTimeRewardsFragment.retryLoad();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    final RewardsTabsFragment fragment;
}
