/*
 * Click handler for the yupee channel choice on the home page. It stores the channel name in
 * preferences, logs an event naming the channel, opens ActivityEarnYupeeHomePage with
 * "redirection" set to "1", and dismisses the dialog.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.utils.AppUtils;

class YupeeChannelClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final String channelName;
    final Dialog dialog;

    YupeeChannelClickListener(HomeFragment fragment, String channelName, Dialog dialog) {
        this.fragment = fragment;
        this.channelName = channelName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        fragment.preferences.setManualRedictonBasedOnChannel(channelName);
        // The event text is the channel name followed by " : Earn Yupees selected from homepage
        // channels".
        AppUtils.logEvent((Context) fragment.getActivity(),
                channelName + " : Earn Yupees selected from homepage channels");

        fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnYupeeHomePage.class)
                .putExtra("redirection", "1"));
       dialog.dismiss();


    }
}
