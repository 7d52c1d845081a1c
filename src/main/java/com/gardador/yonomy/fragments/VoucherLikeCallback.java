/*
 * Handles the reply to a voucher wishlist request from AnyTimeRewardsFragment. On success the
 * parsed liked flag is set on the voucher and the vouchers adapter is refreshed. An unauthorized
 * failure re-validates the security hash and registers VoucherRetryTask, which resends the request
 * with the same voucher and token. Any other failure shows the load error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.pojo.PojoRewardsToUserWishList;
import com.gardador.yonomy.utils.PostApiRequest;

class VoucherLikeCallback implements PostApiRequest.ResponseCallback {
    final AnyTimeRewardsFragment fragment;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
    final String token;
    VoucherLikeCallback(
            AnyTimeRewardsFragment fragment,
            PojoAnyTimeRewards.YRewards.Voucher voucher,
            String token
    ) {
        this.fragment = fragment;
        this.voucher = voucher;
        this.token = token;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            fragment.app.hideLoader();
            PojoRewardsToUserWishList wishlist = new Gson().fromJson(result, PojoRewardsToUserWishList.class);

            if (wishlist != null) {

                voucher.setIsLiked(wishlist.isIsLiked());

                fragment.vouchersAdapter.notifyDataSetChanged();
            }
            // Returning here means the failure checks below run only when success is false.
            return;
        }
        if (result.equals(ContestConstants.unauthorizedCode)) {
            fragment.app.hideLoader();
            fragment.app.validateSecurityHash();

            fragment.app.setListener(new VoucherRetryTask(this));
        } else {
            fragment.showLoadError();
        }
    }
}
