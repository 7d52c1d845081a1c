/*
 * Binds each earning channel row on the earn-rupee home page by delegating to the activity. It
 * looks up the row's views from the holder, fills them from the channel, and makes the whole row
 * tappable for that channel.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;

import java.util.List;

class EarningChannelAdapter extends GenericListAdapter<PojoContestEarningChannel.Data.EarningChannel> {

    final ActivityEarnRupeeHomePage activity;

    EarningChannelAdapter(ActivityEarnRupeeHomePage activity, Context context, List<PojoContestEarningChannel.Data.EarningChannel> productList, int channelRow) {
        super(context, productList, channelRow);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoContestEarningChannel.Data.EarningChannel channel) {
        // findHowToEarnViews gets the holder and runs before bindEarningChannel, which receives
        // only the channel.
        activity.findHowToEarnViews(holder);
        activity.bindEarningChannel(channel);
        holder.getRootView().setOnClickListener(new EarningChannelClickListener(this, channel));
    }
}
