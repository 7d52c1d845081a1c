/*
 * Handles taps on a channel in ChannelListAdapter. The share-and-earn channel opens the invite
 * screen when the network is up, or the internet dialog when it is not. Any other channel becomes
 * the active one, updates the header and channel bar, is passed to selectChannel and is logged.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import com.gardador.yonomy.utils.AppUtils;

class ChannelClickListener implements View.OnClickListener {
    final ChannelListAdapter owner;
    final PojoYupeeCardsChannel.Channel channel;

    ChannelClickListener(ChannelListAdapter channelListAdapter, PojoYupeeCardsChannel.Channel channel) {
        this.owner = channelListAdapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {


        // The name match ignores case, so "Share & Earn" also opens the invite screen instead of
        // being selected.
        if (channel.getChannelName().equalsIgnoreCase("SHARE & EARN")) {
            if (owner.parent.appController.isNetworkAvailable()) {

                owner.parent.activity.startActivity(new Intent(owner.parent.activity, ActivityInviteAndEarn.class));
            } else {
                owner.parent.appController.showInternetDialog(owner.parent.activity);
            }
        } else {
            // Every flag is cleared before the tapped channel is set, so no channel that was
            // active earlier stays marked when notifyDataSetChanged redraws the list.
            for (int i = 0; i < owner.parent.channels.size(); i++) {
                owner.parent.channels.get(i).setActive(false);
            }
            channel.setActive(true);
            owner.parent.channelAdapter.notifyDataSetChanged();
           owner.parent.view.setChannelHeader(channel.getChannelName());
            owner.parent.view.toggleChannelBar();
          owner.parent.selectChannel(channel);
            AppUtils.logEvent(owner.parent.activity,
                    channel.getChannelName() + " clicked from practice challenge");
        }


    }
}
