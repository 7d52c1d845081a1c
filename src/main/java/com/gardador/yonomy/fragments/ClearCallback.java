/*
 * Repeats the wishlist add when the app controller reports a result, calling addVoucherToWishlist
 * on the wrapped LikeResponseCallback's outer object with the voucher and payload that callback
 * holds.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ClearCallback implements AppController.ResultListener {
    ClearCallback(LikeResponseCallback callback){
        this.callback = callback;
    }
    @Override
    public void onResult() {
        callback.outer.addVoucherToWishlist(callback.voucher,callback.payload);
    }

    final LikeResponseCallback callback;
}
