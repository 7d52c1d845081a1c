package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.gardador.yonomy.R;

class TooltipBroadcastReceiver extends BroadcastReceiver {

    TooltipBroadcastReceiver(RewardsTabsFragment fragment){
        f = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The leaderboard showcase appears only when tooltips are due and the first tab is
        // current. Otherwise the enable-tab action is broadcast and the tooltip flag is stored.
        if(f.preferences.shouldShowTooltip()&&f.viewPager.getCurrentItem()==0){
            f.showLeaderboardRewardsShowcase();
        }else{

            Intent i = new Intent(f.getResources()
                    .getString(R.string.broadcast_show_tool_tip_enable_tab_rewards));

            LocalBroadcastManager.getInstance(f.getActivity()).sendBroadcast(i);

            // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the flag is saved before
            // onReceive returns.
            f.sharedPrefs =f.getActivity().getSharedPreferences(f.getString(R.string.pref_file_tooltip), 0);
            f.editor = f.sharedPrefs.edit();
            f.editor.putString(f.getString(R.string.pref_ykart_tooltip), f.getString(R.string.text_true));
            f.editor.commit();
        }
    }

    final RewardsTabsFragment f;
}
