/*
 * Dismiss handler for the rewards-tab tooltip. While the fragment is attached, it broadcasts the
 * enable-tab event, records in private preferences that the tooltip was shown, and hides the
 * showcase view.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;

class TooltipDismissListener implements View.OnClickListener {

    final LeaderboardRewardsFragment fragment;

    TooltipDismissListener(LeaderboardRewardsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Does nothing when the fragment is detached, since getResources and getActivity need an
        // attached fragment.
        if (fragment.isAdded() && fragment.getActivity() != null) {

            Intent i = new Intent(fragment.getResources().getString(R.string.broadcast_show_tool_tip_enable_tab_rewards));

            // Send the broadcast
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);

            // Remember that the tooltip has already been displayed.
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
            fragment.prefsEditor = fragment.prefs.edit();

            fragment.prefsEditor.putString(fragment.getString(R.string.pref_ykart_tooltip), fragment.getString(R.string.text_true));

            // commit writes synchronously, so the flag is stored before the showcase view is
            // hidden.
            fragment.prefsEditor.commit();

            fragment.showcaseView.hide();

        }
    }
}
