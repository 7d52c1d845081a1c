/*
 * Parses the past-contests POST response into PojoMyActivePools and hands it to the activity's
 * onPoolsLoaded. A false result flag, malformed JSON or an ordinary failure shows the activity's
 * error message. An unauthorized code hides the loader and starts a security-hash check.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class ContestPastCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyContestPast contest;

    ContestPastCallback(ActivityMyContestPast contest) {
        this.contest = contest;
    }

    @Override

    public void onResult(boolean success, String response) {

        if (success) {
            contest.appController.hideLoader();
            try {
                // Gson returns null for an empty body, and the null check below treats that like a
                // false result flag, so the error message is shown.
                PojoMyActivePools activeListPojo = new Gson().fromJson(response, PojoMyActivePools.class);
                if (activeListPojo != null && activeListPojo.isResultFlag()) {

                    try {
                        // Exceptions thrown while the activity renders the pools are only logged;
                        // no error message is shown for them.
                        contest.onPoolsLoaded(activeListPojo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    contest.showErrorMessage();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                contest.showErrorMessage();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            contest.appController.hideLoader();
            contest.appController.validateSecurityHash();
            // Once validation has started, a listener built around this callback is registered
            // with the controller.
            contest.appController.setListener(new ContestDetailRefreshCallback(this));

        } else {
            contest.showErrorMessage();
        }
    }

}
