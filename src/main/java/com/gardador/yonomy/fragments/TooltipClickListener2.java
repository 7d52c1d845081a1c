package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;

class TooltipClickListener2 implements View.OnClickListener {
    TooltipClickListener2(RewardsTabsFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {

        // Skips the click when detached, since the broadcast below uses the activity as its
        // context.
        if (!(f.isAdded() && f.getActivity() != null))
            return;

        f.showcaseView.hide();

        // The action name comes from a string resource, so receivers must register for the same
        // string.
        Intent i = new Intent(f.getResources().getString(R.string.broadcast_show_tool_tip_rewards_cards));

        LocalBroadcastManager.getInstance(f.getActivity()).sendBroadcast(i);

    }

    final RewardsTabsFragment f;
}
