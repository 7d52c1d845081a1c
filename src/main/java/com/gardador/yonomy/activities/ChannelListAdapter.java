/*
 * Binds channel items to rows through GenericListAdapter, passing the view work to the
 * EarnHomePresenter given at construction.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class ChannelListAdapter extends GenericListAdapter<PojoYupeeCardsChannel.Channel>
{

    final EarnHomePresenter parent;

    ChannelListAdapter(EarnHomePresenter channelListOwner, Context context, List list, int layoutId)
    {
        super(context, list, layoutId);
        parent = channelListOwner;
    }

    @Override
    public void bindView(ViewHolder viewHolder, PojoYupeeCardsChannel.Channel channel)
    {
        parent.bindHowToEarnViews(viewHolder);
        parent.bindChannelView(channel);
        // A fresh listener is made on each bind, so a recycled row carries the channel it
        // currently shows.
        viewHolder.getRootView().setOnClickListener(new ChannelClickListener(this, channel));
    }
}
