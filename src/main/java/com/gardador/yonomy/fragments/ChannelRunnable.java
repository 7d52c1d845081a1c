/*
 * Carries out a channel choice made from HomeFragment. It stores the channel name in the
 * fragment's preferences, opens a home page with the "redirection" extra set to "1", then
 * dismisses the dialog. Index 0 opens the yupee page and index 1 opens the rupee page.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;

class ChannelRunnable implements Runnable {
    final HomeFragment fragment;
    /**
     * Only 0 and 1 are handled; any other value leaves the preferences, the dialog and both
     * layouts unchanged.
     */
    final int index;
    final String channelName;
    final Dialog dialog;
    final LinearLayout bronzeYupeesLayout;
    final LinearLayout rupeeLayout;

    ChannelRunnable(HomeFragment fragment, int index, String channelName, Dialog dialog, LinearLayout bronzeYupeesLayout, LinearLayout rupeeLayout) {
        this.fragment = fragment;
        this.index = index;
        this.channelName = channelName;
        this.dialog = dialog;
        this.bronzeYupeesLayout = bronzeYupeesLayout;
        this.rupeeLayout = rupeeLayout;
    }

    @Override
    public void run() {

        if (index == 0) {

            // The channel is stored before startActivity, the same order the channel click
            // listeners use.
            fragment.preferences.setManualRedictonBasedOnChannel(channelName);

            fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnYupeeHomePage.class).putExtra("redirection", "1"));
            // The dialog is dismissed after the activity is started, so a failing startActivity
            // leaves it open.
            dialog.dismiss();
            // Only the yupee path swaps the layouts, showing bronzeYupeesLayout and hiding rupeeLayout.
            bronzeYupeesLayout.setVisibility(View.VISIBLE);
            rupeeLayout.setVisibility(View.GONE);


        } else if (index == 1) {

            fragment.preferences.setManualRedictonBasedOnChannel(channelName);

            fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnRupeeHomePage.class).putExtra("redirection", "1"));
            dialog.dismiss();


        }

    }
}
