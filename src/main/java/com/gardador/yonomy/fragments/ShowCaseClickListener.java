/*
 * When clicked, closes the current showcase view and opens the anytime rewards showcase.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.utils.MessageLogger;

class ShowCaseClickListener implements View.OnClickListener {
    ShowCaseClickListener(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Returns early when the fragment is not added or has no activity, so no showcase work
        // runs on a detached fragment.
        if (!(fragment.isAdded() && fragment.getActivity() != null))
            return;
        MessageLogger.log("show case text", "show case text");

        fragment.showcaseView.hide();

        fragment.showAnytimeRewardsShowcase();

    }

    final RewardsTabsFragment fragment;
}
