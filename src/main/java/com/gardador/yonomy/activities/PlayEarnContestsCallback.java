/*
 * Handles the contest-list response for the play-and-earn landing page, hiding the loader first on
 * every path. A successful response is parsed with Gson into the activity's contestsResponse. When
 * its result flag is set, the first data entry's contests are appended to contestList and the
 * adapter is set up. Otherwise, a server error message is shown in the quit-challenge dialog if
 * present, or the generic error if not. An unauthorized failure revalidates the security hash and
 * retries through a listener wrapping this callback, which keeps the payload.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.PostApiRequest;

class PlayEarnContestsCallback implements PostApiRequest.ResponseCallback {

    final String payload;
    final ActivityPlayEarnLandingPage activityPlayEarnLandingPage;

    PlayEarnContestsCallback(ActivityPlayEarnLandingPage activityPlayEarnLandingPage, String payload) {
        this.activityPlayEarnLandingPage = activityPlayEarnLandingPage;
        this.payload = payload;
    }

    @Override
    public void onResult(boolean success, String response) {
        activityPlayEarnLandingPage.appController.hideLoader();
        if (success) {
            activityPlayEarnLandingPage.appController.hideLoader();
            try {
                activityPlayEarnLandingPage.contestsResponse = new Gson().fromJson(response, PojoContestsList.class);
                if (activityPlayEarnLandingPage.contestsResponse != null && activityPlayEarnLandingPage.contestsResponse.isResultFlag()) {
                    try {
                        // addAll appends rather than replaces, so contestList keeps anything it
                        // already held. A missing first data entry or null contest list throws,
                        // and that exception is only logged.
                        activityPlayEarnLandingPage.contestList.addAll(activityPlayEarnLandingPage.contestsResponse.getData().get(0).getCONTESTS());
                        activityPlayEarnLandingPage.setupContestListAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activityPlayEarnLandingPage.contestsResponse != null
                        && !TextUtils.isEmpty(activityPlayEarnLandingPage.contestsResponse.getErrorMessage())) {
                    // An error message is shown even though the result flag is off, and it goes to
                    // the quit-challenge dialog rather than the generic error.
                    activityPlayEarnLandingPage.showQuitChallengeDialog(activityPlayEarnLandingPage.contestsResponse.getErrorMessage());
                } else {
                    activityPlayEarnLandingPage.showErrorMessage();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON hides the loader, logs, and shows the generic error.
                activityPlayEarnLandingPage.appController.hideLoader();
                e.printStackTrace();
                activityPlayEarnLandingPage.showErrorMessage();
            }
        } else {
            // Session hash expired: revalidate it and retry once done
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activityPlayEarnLandingPage.appController.hideLoader();
                activityPlayEarnLandingPage.appController.validateSecurityHash();
                activityPlayEarnLandingPage.appController.setListener(new PlayEarnRetryCallback(this));
            } else {
                activityPlayEarnLandingPage.showErrorMessage();
            }
        }
    }
}
