/*
 * Runnable that hides the deals pager, play-earn and instant-earn sections of the home fragment
 * when the stored redirection channel equals the quiz-contests type code. Otherwise it leaves the
 * views as they are.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.config.ContestConstants;

class HideContestViewsTask implements Runnable
{
    final HomeFragment homeFragment;

    HideContestViewsTask(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run()
    {
        // The channel is fetched when run executes rather than at construction, so a channel
        // stored after the task was created still counts.
        String rediectionChannel = homeFragment.preferences.getRedirectionalChannel();

        if (rediectionChannel.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code))
        {
            homeFragment.dealsPagerLayout.setVisibility(View.GONE);
            homeFragment.playEarnLayout.setVisibility(View.GONE);
            homeFragment.instantEarnNewLayout.setVisibility(View.GONE);
        }
    }
}
