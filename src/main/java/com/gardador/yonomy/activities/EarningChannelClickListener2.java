/*
 * Click handler for an earning channel row: picking a different channel makes it the only active
 * one, refreshes the list and header, collapses the list and loads that channel's contest cards,
 * while picking the selected one only collapses the list.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoContestEarningChannel;

class EarningChannelClickListener2 implements View.OnClickListener {
    private final EarningChannelAdapter2 adapter;
    private final PojoContestEarningChannel.Data.EarningChannel channel;

    EarningChannelClickListener2(EarningChannelAdapter2 adapter, PojoContestEarningChannel.Data.EarningChannel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        // Sameness is judged by the API helper's selected channel id, not by the row's active
        // flag.
        if (!adapter.page.apiHelper.getSelectedChannelId().equals(channel.getChannelID())) {
            for (int i = 0; i < adapter.page.earningChannels.size(); i++) {
                adapter.page.earningChannels.get(i).setActive(false);
            }

            channel.setActive(true);
            adapter.page.channelAdapter.notifyDataSetChanged();
            adapter.page.channelHeaderText.setText(channel.getChannelName());
            adapter.page.toggleChannelList();
            adapter.page.loadContestCards(channel.getChannelID());
        } else {
            adapter.page.toggleChannelList();
        }
    }
}
