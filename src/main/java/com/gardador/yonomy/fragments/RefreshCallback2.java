/*
 * When AppController reports a result, adds the owning CouponLikeCallback's coupon to the rewards
 * fragment's wishlist using that owner's token.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class RefreshCallback2 implements AppController.ResultListener {
    final CouponLikeCallback owner;

    RefreshCallback2(CouponLikeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.rewardsFragment.addCouponToWishlist(owner.coupon, owner.token);
    }
}
