/*
 * Hides the home fragment's trending area, play-and-earn and deals pager sections when the stored
 * contest type is instant earn. It reads and writes the home fragment's fields directly.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.config.ContestConstants;

class InstantEarnHideRunnable implements Runnable
{
    final HomeFragment homeFragment;

    InstantEarnHideRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run()
    {
        // Any other contest type leaves the three sections as they are.
        if (homeFragment.preferences.getContestType().equals(ContestConstants.ContestType.INSTANT_EARN.code))
        {
            // These sections also take up no space.
            homeFragment.trendingAreaLayout.setVisibility(View.GONE);
            homeFragment.playEarnLayout.setVisibility(View.GONE);
            homeFragment.dealsPagerLayout.setVisibility(View.GONE);
        }
    }
}
