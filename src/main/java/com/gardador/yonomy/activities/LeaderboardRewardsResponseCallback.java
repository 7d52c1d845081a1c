/*
 * Loads leaderboard reward details. The success body is parsed, stored on the activity and passed
 * to its handler, or an error is shown when parsing yields null. An unauthorized failure
 * revalidates the security hash and registers a fetch listener that wraps this callback.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoRewardDetails;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardRewardsResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityLeaderboardRewardsDetails details;

    LeaderboardRewardsResponseCallback(ActivityLeaderboardRewardsDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            details.mApp.hideLoader();

            // The result is stored on the activity before the null check, so a null result also
            // clears the earlier details.
            details.rewardDetails = new Gson().fromJson(message, PojoRewardDetails.class);

            if (details.rewardDetails != null) {
                details.handleRewardDetails(details.rewardDetails);
            } else {
                details.showErrorMessage();
            }

        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                details.mApp.hideLoader();
                details.mApp.validateSecurityHash();
                details.mApp.setListener(new FetchCallback2(this));
            } else {
                details.showErrorMessage();
            }
        }

    }
}
