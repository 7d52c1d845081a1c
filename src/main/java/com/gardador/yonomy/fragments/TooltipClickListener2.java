/*
 * Closes the current showcase and sends a local broadcast signalling that the rewards cards
 * tooltip comes next.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;

class TooltipClickListener2 implements View.OnClickListener {
    TooltipClickListener2(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Does nothing once the fragment is detached or has lost its activity, because the
        // broadcast uses the activity as its context.
        if (!(fragment.isAdded() && fragment.getActivity() != null))
            return;

        fragment.showcaseView.hide();

        Intent i = new Intent(fragment.getResources().getString(R.string.broadcast_show_tool_tip_rewards_cards));

        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);

    }

    final RewardsTabsFragment fragment;
}
