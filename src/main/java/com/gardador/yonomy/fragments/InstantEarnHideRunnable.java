package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

/**
 * Hides home sections that do not apply while the stored contest type is instant-earn.
 */
class InstantEarnHideRunnable implements Runnable
{
    final HomeFragment homeFragment;

    InstantEarnHideRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run()
    {
        if (homeFragment.preferences.getContestType().equals(ContestConstants.ContestType.INSTANT_EARN.code))
        {
            // 8 is View.GONE, so these sections also take up no space.
            homeFragment.trendingAreaLayout.setVisibility(8);
            homeFragment.playEarnLayout.setVisibility(8);
            homeFragment.dealsPagerLayout.setVisibility(8);
        }
    }
}
