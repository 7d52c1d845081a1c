/*
 * Handles the reply to a leaderboard reward transaction. A success is parsed with Gson and handed
 * to the activity's redeem handler. An unauthorized reply re-validates the security hash and
 * registers a RefreshListCallback built around this callback. Any other failure shows the error
 * message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardTransactionCallback implements PostApiRequest.ResponseCallback {

    final ActivityLeaderboardRewardsDetails activity;

    LeaderboardTransactionCallback(ActivityLeaderboardRewardsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            try {
                // The loader is hidden before parsing, so it is already gone if the body turns out
                // malformed.
                activity.mApp.hideLoader();

                PojoGenerateTransaction transaction = new Gson().fromJson(response, PojoGenerateTransaction.class);
                // A null parse result is dropped without any message.
                if (transaction != null)
                    activity.handleRedeemResponse(transaction);
            } catch (JsonSyntaxException e) {
                // Unlike the null case, a malformed body does show the error message.
                e.printStackTrace();
                activity.showErrorMessage();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.mApp.hideLoader();
            activity.mApp.validateSecurityHash();
            activity.mApp.setListener(new RefreshListCallback(this));
        } else {
            activity.showErrorMessage();
        }
    }
}
