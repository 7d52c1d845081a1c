/*
 * Acts both as the reply callback of the leaderboard request and as the app controller's listener.
 * A success goes to handleLeaderboardResponse. The unauthorized code calls validateSecurityHash
 * and registers this same object as the listener, so its no-argument onResult calls fetchRanking
 * to repeat the request. Any other failure hides the loader and shows a generic toast.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the leaderboard that a "YXP_LEADERBOARD" push opens; after a security-hash revalidation
 * it asks again.
 */
class NewTopicLaunchCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final ActivityNewTopicLaunch activity;

    NewTopicLaunchCallback(ActivityNewTopicLaunch activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleLeaderboardResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(this);
        } else {
            activity.app.hideLoader();
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onResult() {
        activity.fetchRanking();
    }
}
