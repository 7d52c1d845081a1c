/*
 * Runnable that hides the instant-earn, trending and play-earn sections of the home fragment. It
 * does so only when the stored redirection channel equals the bid-contests type code; for any
 * other channel it changes nothing.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.config.ContestConstants;

class HideBidViewsTask implements Runnable
{
    final HomeFragment homeFragment;

    HideBidViewsTask(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run()
    {
        // The channel is read when the task runs, so the check uses whatever channel is stored at
        // that moment.
        String rediectionChannel = homeFragment.preferences.getRedirectionalChannel();

        if (rediectionChannel.equals(ContestConstants.ContestType.BID_CONTESTS.code))
        {
            homeFragment.instantEarnNewLayout.setVisibility(View.GONE);
            homeFragment.trendingAreaLayout.setVisibility(View.GONE);
            homeFragment.playEarnLayout.setVisibility(View.GONE);
        }
    }
}
