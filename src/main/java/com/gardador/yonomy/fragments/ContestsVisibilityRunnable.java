/*
 * Hides the home fragment's deals pager, trending area and instant earn sections when the stored
 * contest type equals the play-and-earn code; otherwise it changes nothing.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.config.ContestConstants;

class ContestsVisibilityRunnable implements Runnable {

    final HomeFragment fragment;

    ContestsVisibilityRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(fragment.preferences.getContestType().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            fragment.dealsPagerLayout.setVisibility(View.GONE);
            fragment.trendingAreaLayout.setVisibility(View.GONE);
            fragment.instantEarnNewLayout.setVisibility(View.GONE);
        }
    }
}
