package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class ChannelListAdapter extends GenericListAdapter<PojoYupeeCardsChannel.Channel>
{

    final ChannelListOwner owner;

    ChannelListAdapter(ChannelListOwner channelListOwner, Context context, List list, int i)
    {
        super(context, list, i);
        owner = channelListOwner;
    }

    /**
     * Each bind sets up the how-to-earn views, binds the channel and sets a new click listener, so
     * the row refers to the channel just bound.
     */
    @Override
    public void bindView(ViewHolder viewholder, PojoYupeeCardsChannel.Channel channel)
    {
        owner.bindHowToEarnViews(viewholder);
        owner.bindChannelView(channel);
        viewholder.getRootView().setOnClickListener(new ChannelClickListener(this, channel));
    }
}
