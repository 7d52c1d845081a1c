/*
 * Click handler that adds a reward to the wishlist through the adapter's details activity, passing
 * the session user id. Only a null reward id is skipped; an empty id still goes through.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoViewCardDetails;

class ViewCardRewardClickListener implements View.OnClickListener {
    final ATRRewardsAdapter outer;
    private final PojoViewCardDetails.CardDetails.ATRRewards rewards;

    ViewCardRewardClickListener(ATRRewardsAdapter adapter, PojoViewCardDetails.CardDetails.ATRRewards rewards) {
        this.outer = adapter;
        this.rewards = rewards;
    }

    @Override
    public void onClick(View v) {
        if (rewards.getRewardID() != null) {
            outer.detailsActivity.addToWishlist(rewards, outer.detailsActivity.session.getUserId());
        }
    }
}
