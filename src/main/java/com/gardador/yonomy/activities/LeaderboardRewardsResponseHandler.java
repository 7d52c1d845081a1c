/*
 * Handles the rewards transaction response on the leaderboard rewards screen. Success logs the raw
 * data and passes it to the activity. An unauthorized code revalidates the security hash and
 * registers ContestRefreshCallback8 with the app. Any other failure shows an error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardRewardsResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityLeaderboardRewardsDetails activity;

	LeaderboardRewardsResponseHandler(ActivityLeaderboardRewardsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) {
		if (status) {
			MessageLogger.log("transaction resposne=", "===" + data);
			activity.handleYupeeTransactionResponse(data);
		} else {
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.mApp.hideLoader();
				activity.mApp.validateSecurityHash();
				activity.mApp.setListener(new ContestRefreshCallback8(LeaderboardRewardsResponseHandler.this));
			} else {
				activity.showErrorMessage();
			}
		}
	}
}
