/*
 * Like icon handler for VoucherAdapter2 rows that adds the voucher to the wishlist for the user id
 * taken from the parent's session.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class VoucherRedeemClickListener2 implements View.OnClickListener {

    VoucherRedeemClickListener2(VoucherAdapter2 adapter, PojoAnyTimeRewards.YRewards.Voucher voucher){
        this.adapter=adapter;
        this.voucher=voucher;
    }

    @Override
    public void onClick(View v) {

        // Only a null reward id blocks the call. An empty string still reaches
        // addVoucherToWishlist.
        if(voucher.getRewardID()!=null) {

            adapter.parent.addVoucherToWishlist(voucher,adapter.parent.session.getUserId());
        }

    }
    final VoucherAdapter2 adapter;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
}
