/*
 * Click handler for one coupon row that asks the adapter's owning screen to add the coupon to the
 * session user's wishlist.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

// attach this listener to the respective reward of the item
class CouponClickListener2 implements View.OnClickListener {
    final PojoAnyTimeRewards.YRewards.Coupon coupon;
    final CouponAdapter adapter;

    CouponClickListener2(CouponAdapter adapter, PojoAnyTimeRewards.YRewards.Coupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // Coupons without a reward ID are ignored, so tapping them does nothing.
        if (coupon.getRewardID() != null) {
            adapter.owner.addCouponToWishlist(coupon, adapter.owner.session.getUserIdNew());
        }
    }
}
