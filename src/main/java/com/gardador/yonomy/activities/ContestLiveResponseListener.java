/*
 * Handles the start-contest reply for ActivityMyContestLive on behalf of one contest. A successful
 * reply is parsed into PojoStartContest and passed to handleStartContestResponse together with the
 * contest's pool id and contest id. A null parse or malformed JSON shows an error. An unauthorized
 * failure revalidates the security hash and registers a ContestLiveActionCallback that wraps this
 * listener. Other failures also show an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestLiveResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityMyContestLive activity;
    /**
     * The contest this request was made for; its two ids travel with the parsed reply.
     */
    final PojoMyActivePools.Contest contest;

    ContestLiveResponseListener(ActivityMyContestLive contestLive, PojoMyActivePools.Contest contest) {
        this.activity = contestLive;
        this.contest = contest;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            // The loader is hidden before parsing, so it is gone on both the handled path and the
            // error path.
            activity.appController.hideLoader();

            try {
                PojoStartContest pojoStartContest = new Gson().fromJson(result, PojoStartContest.class);

                if (pojoStartContest != null) {
                    activity.handleStartContestResponse(pojoStartContest, contest.getcONTESTPOOLID(), contest.getCONTESTID());
                } else {
                    activity.showError();
                }

            } catch (JsonSyntaxException e) {
                // Malformed JSON is logged; the loader is already hidden and an error is shown.
                e.printStackTrace();
                activity.showError();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ContestLiveActionCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
