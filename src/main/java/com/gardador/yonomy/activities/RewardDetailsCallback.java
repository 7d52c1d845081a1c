/*
 * Handles the reward details response for the online voucher code reveal screen. On success the
 * loader is hidden and the response is parsed with Gson into rewardDetails. A non-null result
 * makes the reveal layout visible and shows the details; a null result shows the generic error. An
 * unauthorized code revalidates the security hash and registers a retry listener wrapping this
 * callback. Other failures show the generic error.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class RewardDetailsCallback implements PostApiRequest.ResponseCallback {

    final ActivityRevealOnlineCodeVouchers revealOnlineCodeVouchers;

    RewardDetailsCallback(
            ActivityRevealOnlineCodeVouchers revealOnlineCodeVouchers) {
        this.revealOnlineCodeVouchers = revealOnlineCodeVouchers;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            try {

                // The loader is hidden inside the try before parsing, so it is hidden even when
                // parsing then fails.
                revealOnlineCodeVouchers.appController.hideLoader();
                revealOnlineCodeVouchers.rewardDetails = new Gson().fromJson(response, PojoRewardDetails.class);
                if (revealOnlineCodeVouchers.rewardDetails != null) {
                    revealOnlineCodeVouchers.linearRevealCodeMain.setVisibility(View.VISIBLE);
                    revealOnlineCodeVouchers.showRewardDetails(revealOnlineCodeVouchers.rewardDetails);
                } else {
                    revealOnlineCodeVouchers.showGenericError();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is logged and the generic error is shown.
                e.printStackTrace();
                e.getStackTrace();
                revealOnlineCodeVouchers.showGenericError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                revealOnlineCodeVouchers.appController.hideLoader();
                revealOnlineCodeVouchers.appController.validateSecurityHash();
                revealOnlineCodeVouchers.appController.setListener(new RewardDetailsRetryCallback(this));
            } else {
                revealOnlineCodeVouchers.showGenericError();
            }
        }
    }
}
