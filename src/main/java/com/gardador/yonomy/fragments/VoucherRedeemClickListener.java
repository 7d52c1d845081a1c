/*
 * Like icon handler that adds the voucher to the wishlist for the signed-in user id taken from the
 * session.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class VoucherRedeemClickListener implements View.OnClickListener {

    VoucherRedeemClickListener(VoucherAdapter adapter, PojoAnyTimeRewards.YRewards.Voucher voucher){
        this.adapter=adapter;
        this.voucher=voucher;
    }

    @Override
    public void onClick(View v) {

        // Only a null id is skipped. An empty id still goes through, unlike the row click check
        // that uses isEmpty.
        if(voucher.getRewardID()!=null) {

            adapter.host.addVoucherToWishlist(voucher,adapter.host.userSession.getUserId());
        }

    }
    final VoucherAdapter adapter;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
}
