/*
 * Handles the server's reply to a like or unlike request for one voucher on the lucky charms
 * screen. On success it copies the returned liked flag onto the voucher and redraws the list. An
 * unauthorized reply starts security hash revalidation instead. Any other failure shows the
 * fragment's error message.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.pojo.PojoRewardsToUserWishList;
import com.gardador.yonomy.utils.PostApiRequest;

class LikeResponseCallback implements PostApiRequest.ResponseCallback {
    final LuckyCharmsFragment outer;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
    final String payload;

    LikeResponseCallback(LuckyCharmsFragment fragment, PojoAnyTimeRewards.YRewards.Voucher voucher, String payload) {
        this.outer = fragment;
        this.voucher = voucher;
        this.payload = payload;
    }

    @Override
    public void onResult(boolean isSuccess, String messageData) {
        if (isSuccess) {
            this.outer.appController.hideLoader();
            PojoRewardsToUserWishList userLike = new Gson().fromJson(messageData, PojoRewardsToUserWishList.class);
            // Gson yields null for an empty body, and then the voucher is left as it was and the
            // list is not redrawn.
            if (userLike != null) {
                this.voucher.setIsLiked(userLike.isIsLiked());
                this.outer.voucherAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // The failure text is compared with the unauthorized code, so the callback must be given a
        // non-null message on failure.
        if (messageData.equals(ContestConstants.unauthorizedCode)) {
            this.outer.appController.hideLoader();
            this.outer.appController.validateSecurityHash();
            this.outer.appController.setListener(new ClearCallback(this));
            return;
        }
        this.outer.showErrorMessage();
    }
}
