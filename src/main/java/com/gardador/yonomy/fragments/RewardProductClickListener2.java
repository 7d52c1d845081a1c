/*
 * Like-button click handler for one reward product row, adding that product to the owner
 * fragment's wishlist for the session's user id.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class RewardProductClickListener2 implements View.OnClickListener {
    final AnyTimeRewardsAdapter parent;
    private final PojoAnyTimeRewards.YRewards.Product product;

    RewardProductClickListener2(AnyTimeRewardsAdapter parent, PojoAnyTimeRewards.YRewards.Product product) {
        this.parent = parent;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Products without a reward id are skipped, so the tap does nothing.
        if (product.getRewardID() != null) {
            parent.owner.addProductToWishlist(product, parent.owner.session.getUserIdNew());
        }
    }
}
