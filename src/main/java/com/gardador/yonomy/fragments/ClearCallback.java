package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ClearCallback implements AppController.ResultListener {
    ClearCallback(LikeResponseCallback callback){
        c = callback;
    }
    /**
     * Repeats the wishlist add using the voucher and payload held by the callback.
     */
    @Override
    public void onResult() {
        c.outer.addVoucherToWishlist(c.voucher,c.payload);
    }

    final LikeResponseCallback c;
}
