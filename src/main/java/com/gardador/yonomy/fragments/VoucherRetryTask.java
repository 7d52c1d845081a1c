/*
 * Retry listener that resends the voucher wishlist request using the voucher and token held by its
 * VoucherLikeCallback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class VoucherRetryTask implements AppController.ResultListener {
    final VoucherLikeCallback parent;
    VoucherRetryTask(VoucherLikeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.fragment.addVoucherToWishlist(parent.voucher, parent.token);
    }
}
