package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

// attach this listener to the respective reward of the item
class CouponClickListener2 implements View.OnClickListener {
    final PojoAnyTimeRewards.YRewards.Coupon coupon;
    final CouponAdapter parentFragment;

    CouponClickListener2(CouponAdapter parentFragment, PojoAnyTimeRewards.YRewards.Coupon coupon) {
        this.parentFragment = parentFragment;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // Coupons without a reward id are ignored. Others are added to the wishlist for the
        // session user.
        if (coupon.getRewardID() != null) {
            parentFragment.owner.addCouponToWishlist(coupon, parentFragment.owner.session.getUserIdNew());
        }
    }
}
