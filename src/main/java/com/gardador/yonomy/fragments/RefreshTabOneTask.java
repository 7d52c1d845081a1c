package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;

class RefreshTabOneTask implements Runnable {
    RefreshTabOneTask(RewardsTabsFragment fragment){
        f = fragment;
    }

    @Override
    public void run() {

        // Looks up the tab at position 1 by its adapter tag. If that page does not exist yet, the
        // null result fails below and is caught.
        AnyTimeRewardsFragment fragment1=(AnyTimeRewardsFragment) f.getChildFragmentManager().findFragmentByTag("android:switcher:"+R.id.viewpager_yreward_live+":"+1);
        try{
            fragment1.retryLoad();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    final RewardsTabsFragment f;
}
