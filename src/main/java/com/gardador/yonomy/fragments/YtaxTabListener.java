/*
 * Each time a tab is selected, this builds a new ranking fragment. Its arguments mark it as ytax,
 * with an empty card name and leaderboard type, and set the lead type from the tab position. It
 * logs the tab, then replaces the activity's container with the fragment.
 */
package com.gardador.yonomy.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityYtax;

class YtaxTabListener implements TabLayout.OnTabSelectedListener {

    final LeaderboardYtaxFragment fragment;

    YtaxTabListener(LeaderboardYtaxFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment leaderboardFraagment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("identifier", "ytax");
        bundle.putString(fragment.getString(R.string.text_card_name), "");
        bundle.putString(fragment.getString(R.string.bundleLeaderBoardType), "");
        // Positions 0, 1 and 2 map to connections, local and global. Any other position leaves the
        // lead type unset and logs nothing, but the fragment is still shown.
        switch (tab.getPosition()) {
            case 0:
                bundle.putString(fragment.activity.getResources().getString(R.string.bundleYtaxLeadType),
                        fragment.activity.getResources().getString(R.string.text_connections));
                fragment.logTabEvent(0);
                break;
            case 1:
                bundle.putString(fragment.activity.getResources().getString(R.string.bundleYtaxLeadType),
                        fragment.activity.getResources().getString(R.string.text_local));
                fragment.logTabEvent(1);
                break;
            case 2:
                bundle.putString(fragment.activity.getResources().getString(R.string.bundleYtaxLeadType),
                        fragment.activity.getResources().getString(R.string.text_global));
                fragment.logTabEvent(2);
                break;
        }
        // replace removes whatever the container held and adds no back stack entry, so switching
        // tabs builds no Back history. The cast throws if the host is not an ActivityYtax.
        leaderboardFraagment.setArguments(bundle);
        ((ActivityYtax) fragment.activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, leaderboardFraagment)
                .commit();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
