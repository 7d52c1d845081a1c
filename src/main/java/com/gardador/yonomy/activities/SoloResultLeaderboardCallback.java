/*
 * Handles the leaderboard reply after a solo game. It parses the reply with Gson and appends any
 * non-empty connections, local and global lists to the leaderboards held by the app controller. It
 * then opens the monthly ranking screen with the card name and leaderboard texts. A missing
 * object, false flag or missing contribution block leads to the error-and-logout path. The
 * unauthorized code hides the loader, revalidates the security hash and registers a forwarder
 * wrapping this callback.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class SoloResultLeaderboardCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameModeSoloResult activity;

    SoloResultLeaderboardCallback(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            PojoLeaderboard pojo = new Gson().fromJson(response, PojoLeaderboard.class);
            this.activity.app.hideLoader();
            if (pojo != null && pojo.isResultFlag() && pojo.getYtaxContribution() != null) {
                if (pojo.getYtaxContribution().getConnections() != null && pojo.getYtaxContribution().getConnections().size() > 0) {
                    // addAll appends to the shared lists without clearing them first, so entries
                    // from an earlier call are kept alongside these.
                    this.activity.app.connectionsLeaderboard.addAll(pojo.getYtaxContribution().getConnections());
                }
                if (pojo.getYtaxContribution().getLocal() != null && pojo.getYtaxContribution().getLocal().size() > 0) {
                    this.activity.app.localLeaderboard.addAll(pojo.getYtaxContribution().getLocal());
                }
                if (pojo.getYtaxContribution().getGlobal() != null && pojo.getYtaxContribution().getGlobal().size() > 0) {
                    this.activity.app.globalLeaderboard.addAll(pojo.getYtaxContribution().getGlobal());
                }
                // The success message is passed as the leaderboard name, and the visibility flag
                // travels as a boolean extra.
                this.activity.startActivity(new Intent(this.activity, ActivityMonthlyRanking.class)
                        .putExtra(this.activity.getString(R.string.bundleCardName), this.activity.cardName)
                        .putExtra(this.activity.getString(R.string.bundleLeaderBoardName), pojo.getSuccessMessage())
                        .putExtra(this.activity.getString(R.string.bundleLeaderboardMessage), pojo.getLeaderboardMessage())
                        .putExtra(this.activity.getString(R.string.bundleLeaderboardVisiblity), pojo.isLeaderboardVisibility()));
                return;
            }
            this.activity.showErrorAndLogout();
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.app.hideLoader();
            this.activity.app.validateSecurityHash();
            this.activity.app.setListener(new CallbackForwarderZ(this));
        } else {
            this.activity.showErrorAndLogout();
        }
    }
}
