/*
 * Handles the server reply to a coupon wishlist request from AnyTimeRewardsFragment. On success
 * the reply is parsed with Gson, its liked flag is copied onto the coupon and the coupons adapter
 * is refreshed. On an unauthorized reply it hides the loader, asks AppController to validate the
 * security hash and registers a RefreshCallback2 to run afterwards. Any other failure shows the
 * fragment's load error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.pojo.PojoRewardsToUserWishList;
import com.gardador.yonomy.utils.PostApiRequest;

class CouponLikeCallback implements PostApiRequest.ResponseCallback {
    final AnyTimeRewardsFragment rewardsFragment;
    final PojoAnyTimeRewards.YRewards.Coupon coupon;
    final String token;
    CouponLikeCallback(AnyTimeRewardsFragment rewardsFragment, PojoAnyTimeRewards.YRewards.Coupon coupon, String token) {
        this.rewardsFragment = rewardsFragment;
        this.coupon = coupon;
        this.token = token;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            rewardsFragment.app.hideLoader();


            PojoRewardsToUserWishList wishListResponse = new Gson().fromJson(result, PojoRewardsToUserWishList.class);

            // A null parse result leaves the coupon and the list untouched.
            if (wishListResponse != null) {


                coupon.setIsLiked(wishListResponse.isIsLiked());

                rewardsFragment.couponsAdapter.notifyDataSetChanged();


            }

        } else {

            // On failure, result holds a code rather than JSON, and only an exact match with
            // unauthorizedCode leads to re-validation.
            if (result.equals(ContestConstants.unauthorizedCode)) {

                rewardsFragment.app.hideLoader();

                rewardsFragment.app.validateSecurityHash();

                rewardsFragment.app.setListener(new RefreshCallback2(this));

            } else {
                rewardsFragment.showLoadError();
            }


        }
    }
}
