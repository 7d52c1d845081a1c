/*
 * Adapts a list of coupons by handing each row's binding to the owning AnyTimeRewardsFragment. For
 * each row, the fragment's view fields are taken from the row holder, styled, and filled from the
 * coupon. Then a row click listener and a like click listener, each holding the coupon, are
 * attached.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.List;

class CouponAdapter extends GenericListAdapter<PojoAnyTimeRewards.YRewards.Coupon> {

    final AnyTimeRewardsFragment owner;

    CouponAdapter(final AnyTimeRewardsFragment owner, final Context context, final List<PojoAnyTimeRewards.YRewards.Coupon> list, final int layoutId) {
        super(context, list, layoutId);
        this.owner = owner;
    }

    @Override
    public void bindView(final ViewHolder viewHolder, final PojoAnyTimeRewards.YRewards.Coupon coupon) {
        // The numbered messages under one tag record how far each row's binding got before any
        // failure.
        MessageLogger.log("okhttp coupon rewards", "===3");
        this.owner.bindCouponViews(viewHolder);
        MessageLogger.log("okhttp coupon rewards", "===4");
        this.owner.applyCouponFonts();
        MessageLogger.log("okhttp coupon rewards", "===5");
        this.owner.bindCouponItem(coupon);
        MessageLogger.log("okhttp coupon rewards", "===6");
        viewHolder.getRootView().setOnClickListener(new CouponClickListener(this, coupon));
        MessageLogger.log("okhttp coupon rewards", "===7");
        // The like listener goes on the owner's couponLike field, read after the three owner calls
        // above, not on a view looked up from this holder.
        this.owner.couponLike.setOnClickListener(new CouponClickListener2(this, coupon));
        MessageLogger.log("okhttp coupon rewards", "===8");
    }
}
