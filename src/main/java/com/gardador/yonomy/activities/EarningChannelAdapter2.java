/*
 * List adapter for the earning channels on the earn-rupee landing page. For each row, the page
 * binds the row's how-to-earn views into its own fields and fills them from the channel. The row's
 * root then gets a click listener holding this adapter and that channel.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;

import java.util.List;

class EarningChannelAdapter2 extends GenericListAdapter<PojoContestEarningChannel.Data.EarningChannel> {

    final ActivityEarnRupeeLandingHomePage page;

    EarningChannelAdapter2(ActivityEarnRupeeLandingHomePage page, Context context, List<PojoContestEarningChannel.Data.EarningChannel> items, int layoutId) {
        super(context, items, layoutId);
        this.page = page;
    }

    @Override
    public void bindView(ViewHolder vh, PojoContestEarningChannel.Data.EarningChannel earningChannel) {
        page.bindHowToEarnViews(vh);
        page.showHowToEarnChannel(earningChannel);
        vh.getRootView().setOnClickListener(new EarningChannelClickListener2(this, earningChannel));
    }
}
