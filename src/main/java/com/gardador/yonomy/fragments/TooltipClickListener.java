/*
 * Advances the first-run tooltip sequence on the leaderboard rewards screen. A tap hides the
 * current showcase, then shows the ytax showcase next, or ends the sequence when that button is
 * not visible. Ending the sequence sends a local broadcast and records the tooltip as seen in
 * preferences.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;

class TooltipClickListener implements View.OnClickListener {

    final LeaderboardRewardsFragment fragment;

    TooltipClickListener(LeaderboardRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        /* check if fragment is still attached or not */
        if (fragment.isAdded() && fragment.getActivity() != null) {
            // hide the showcase view
            fragment.showcaseView.hide();
            if (fragment.ytaxButton.getVisibility() == View.VISIBLE) {
                fragment.showYtaxShowcase();
            } else {
                Intent i = new Intent(fragment.getResources().getString(R.string.broadcast_show_tool_tip_enable_tab_rewards));
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);
                // The preferences and editor are stored in the fragment's fields; commit writes
                // synchronously before the click handler returns.
                fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
                fragment.prefsEditor = fragment.prefs.edit();
                fragment.prefsEditor.putString(fragment.getString(R.string.pref_ykart_tooltip), fragment.getString(R.string.text_true));
                fragment.prefsEditor.commit();
            }
        }
    }
}
