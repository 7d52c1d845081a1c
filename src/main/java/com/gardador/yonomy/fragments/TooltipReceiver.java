/*
 * Continues the rewards tooltip sequence when a broadcast arrives. It shows the learnit showcase
 * if that button is visible; otherwise it sends the enable-tab broadcast and marks the tooltip as
 * seen in the tooltip preference file.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;

class TooltipReceiver extends BroadcastReceiver {
    final LeaderboardRewardsFragment fragment;

    TooltipReceiver(LeaderboardRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // There is no attached-fragment check here, so the fragment must still have its activity
        // when the broadcast arrives.
        if (fragment.learnitButton.getVisibility() == View.VISIBLE) {
            fragment.showLearnitShowcase();
        } else {
            Intent i = new Intent(fragment.getResources().getString(R.string.broadcast_show_tool_tip_enable_tab_rewards));
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
            fragment.prefsEditor = fragment.prefs.edit();
            // The stored value is the text_true string resource rather than a boolean, so anything
            // reading it must compare strings.
            fragment.prefsEditor.putString(fragment.getString(R.string.pref_ykart_tooltip), fragment.getString(R.string.text_true));
            fragment.prefsEditor.commit();
        }
    }
}
