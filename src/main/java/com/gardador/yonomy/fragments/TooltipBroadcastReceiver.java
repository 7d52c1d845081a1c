/*
 * Picks the next tooltip step when the broadcast arrives. If tooltips are still due and the first
 * page is showing, it shows the leaderboard rewards showcase. Otherwise it signals the enable-tab
 * step and stores the tooltip flag as true in the tooltip preferences file.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.gardador.yonomy.R;

class TooltipBroadcastReceiver extends BroadcastReceiver {

    TooltipBroadcastReceiver(RewardsTabsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(fragment.preferences.shouldShowTooltip()&&fragment.viewPager.getCurrentItem()==0){
            fragment.showLeaderboardRewardsShowcase();
        }else{

            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it.
            Intent i = new Intent(fragment.getResources()
                    .getString(R.string.broadcast_show_tool_tip_enable_tab_rewards));

            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);

            // commit writes synchronously, so the flag is saved before
            // onReceive returns.
            fragment.sharedPrefs =fragment.getActivity().getSharedPreferences(fragment.getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
            fragment.editor = fragment.sharedPrefs.edit();
            fragment.editor.putString(fragment.getString(R.string.pref_ykart_tooltip), fragment.getString(R.string.text_true));
            fragment.editor.commit();
        }
    }

    final RewardsTabsFragment fragment;
}
