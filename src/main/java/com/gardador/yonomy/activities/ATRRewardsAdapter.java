/*
 * Binds each voucher reward in the list through the card details activity that owns it. The
 * activity holds the voucher views, so binding a row means pointing the activity at this row's
 * holder, then filling those views. Click handlers for the row and its like image get this adapter
 * and the item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoViewCardDetails;

import java.util.List;

@SuppressWarnings("WeakerAccess")
class ATRRewardsAdapter extends GenericListAdapter<PojoViewCardDetails.CardDetails.ATRRewards> {

    /**
     * The activity is kept so that every row binding can call back into it.
     */
    ATRRewardsAdapter(ActivityViewCardDetails activity, Context context, List<PojoViewCardDetails.CardDetails.ATRRewards> list, int layoutId) {
        super(context, list, layoutId);
        detailsActivity = activity;
    }

    final ActivityViewCardDetails detailsActivity;

    @Override
    public void bindView(ViewHolder holder, final PojoViewCardDetails.CardDetails.ATRRewards item) {

            // The activity's voucher views are first pointed at this holder, so the typeface and
            // reward calls that follow act on this row.
            detailsActivity.bindVoucherViews(holder);
            detailsActivity.setAtrTypefaces();
            detailsActivity.bindVoucherReward(item);

        holder.getRootView().setOnClickListener(new RewardDetailsClickListener(this,item));
        // The like image comes from the activity's field, not from the holder.
        detailsActivity.vouchersLikeImage.setOnClickListener(new ViewCardRewardClickListener(this, item));
    }

}
