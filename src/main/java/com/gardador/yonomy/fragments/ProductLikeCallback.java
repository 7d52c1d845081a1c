/*
 * Handles the reply to a product wishlist request from AnyTimeRewardsFragment. On success the
 * parsed liked flag is copied onto the product and the products adapter is refreshed, while
 * malformed JSON is printed and ignored. An unauthorized failure re-validates the security hash
 * and registers ProductRetryTask, which calls addProductToWishlist again with the same product and
 * token. Any other failure shows the load error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.pojo.PojoRewardsToUserWishList;
import com.gardador.yonomy.utils.PostApiRequest;

class ProductLikeCallback implements PostApiRequest.ResponseCallback {
    final AnyTimeRewardsFragment fragment;
    final PojoAnyTimeRewards.YRewards.Product product;
    /**
     * Kept so that ProductRetryTask can resend the request with the same token.
     */
    final String token;
    ProductLikeCallback(
            AnyTimeRewardsFragment fragment,
            PojoAnyTimeRewards.YRewards.Product product,
            String token
    ) {
        this.fragment = fragment;
        this.product = product;
        this.token = token;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            fragment.app.hideLoader();
            try {
                PojoRewardsToUserWishList wishlist = new Gson().fromJson(result, PojoRewardsToUserWishList.class);

                if (wishlist != null) {

                    product.setIsLiked(wishlist.isIsLiked());

                    fragment.productsAdapter.notifyDataSetChanged();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();

            }
            // Returning here keeps a success from reaching the failure handling below.
            return;
        }

        if (result.equals(ContestConstants.unauthorizedCode)) {

            fragment.app.hideLoader();
            fragment.app.validateSecurityHash();

            fragment.app.setListener(new ProductRetryTask(this));

        } else {
            fragment.showLoadError();
        }
    }
}
