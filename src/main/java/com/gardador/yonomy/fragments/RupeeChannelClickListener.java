/*
 * Click handler for the rupee channel choice on the home page. It stores the channel name in
 * preferences, logs an event naming the channel, opens ActivityEarnRupeeHomePage with
 * "redirection" set to "1", and dismisses the dialog.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.utils.AppUtils;

class RupeeChannelClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final String channelName;
    final Dialog dialog;

    RupeeChannelClickListener(HomeFragment fragment, String channelName, Dialog dialog) {
        this.fragment = fragment;
        this.channelName = channelName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        fragment.preferences.setManualRedictonBasedOnChannel(channelName);
        // The event text is the channel name followed by a fixed suffix, for example "News : Earn
        // Rupees selected from homepage channels".
        AppUtils.logEvent((Context) fragment.getActivity(),
                channelName + " : Earn Rupees selected from homepage channels");

        fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnRupeeHomePage.class)
                .putExtra("redirection", "1"));
        dialog.dismiss();


    }
}
