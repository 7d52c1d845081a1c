/*
 * List adapter for bid rows. For each row it calls bindRowViews with the holder, fills the row
 * from the bid, then sets a click listener for that bid on the activity's bid value layout.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoSubmitBid;

import java.util.List;

class BidCenterAdapter extends GenericListAdapter<PojoSubmitBid.Data.USER_ALL_BIDS> {
    final ActivityBidCenter activity;

    BidCenterAdapter(ActivityBidCenter activity, Context context, List<PojoSubmitBid.Data.USER_ALL_BIDS> list, int noData) {
        super(context, list, noData);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoSubmitBid.Data.USER_ALL_BIDS datum) {
        activity.bindRowViews(holder);
        // A failure while filling one row is only logged, so the click listener below is still
        // attached for that bid.
        try {
            activity.bindBidRow(datum,holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set on an activity field, so it goes on whatever view that field holds
        // after bindRowViews(holder) has run.
        activity.bidValueLayout.setOnClickListener(new BidClickListener(this, datum));
    }
}
