/*
 * Handles the reply to a wish list like request on the card details screen. On success it copies
 * the returned liked state into the reward item and refreshes the rewards adapter so the row
 * redraws. Unauthorized failures revalidate the security hash and register a listener built on
 * this callback. Other failures show an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoRewardsToUserWishList;
import com.gardador.yonomy.pojo.PojoViewCardDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WishListLikeCallback implements PostApiRequest.ResponseCallback {

    final ActivityViewCardDetails activity;

    final PojoViewCardDetails.CardDetails.ATRRewards rewards;

    final String type;

    WishListLikeCallback(ActivityViewCardDetails activity, PojoViewCardDetails.CardDetails.ATRRewards rewards, String type) {
        this.activity = activity;
        this.rewards = rewards;
        this.type = type;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            activity.appController.hideLoader();
            PojoRewardsToUserWishList wishList = new Gson().fromJson(response, PojoRewardsToUserWishList.class);
            if (wishList != null) {
                // The result flag is not checked, so any non-null parse updates the liked state.
                rewards.setIsLiked(wishList.isIsLiked());
                activity.atrRewardsAdapter.notifyDataSetChanged();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new CardDetailsActionListener(this));
            } else {
                activity.showError();
            }
        }
    }
}
