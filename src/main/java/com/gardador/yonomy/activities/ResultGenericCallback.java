/*
 * Parses the results-screen response by the contest type given at construction. Bid contests
 * become PojoResultsPerUserDeal and show user deals. Quiz and play-earn contests become
 * PojoResultContest and show contest pools. Instant-earn contests become PojoMyContestInstantEarn
 * and show instant earnings. Each model is stored on the activity before its show method runs, and
 * a null model or false result flag shows the empty state.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResultGenericCallback implements PostApiRequest.ResponseCallback{
    final ActivityResultGeneric generic;
    final String type;
    final String currentDate;
    ResultGenericCallback(ActivityResultGeneric activityResultGeneric, String typeId, String currentDate){
        generic = activityResultGeneric;
        type = typeId;
        this.currentDate = currentDate;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            generic.appController.hideLoader();
            // A type that matches none of the three branches only hides the loader and leaves the
            // screen unchanged.
            if (type.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                try {
                    // Malformed JSON only prints the trace. The loader is already hidden, and
                    // neither the list nor the empty state is shown.
                    generic.perUserDeals = new Gson().fromJson(response, PojoResultsPerUserDeal.class);
                    if (generic.perUserDeals != null && generic.perUserDeals.isResultFlag()) {
                        try {
                            // The show call has its own catch, so a failure while building the
                            // list prints the trace and never reaches the empty-state branch.
                            generic.showUserDeals();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        generic.showEmptyState();
                    }
                } catch (JsonSyntaxException jse) {
                    jse.printStackTrace();
                }
            } else if (type.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)
                    || type.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                try {
                    generic.resultContest = new Gson().fromJson(response, PojoResultContest.class);
                    if (generic.resultContest != null && generic.resultContest.isResultFlag()) {
                        try {
                            generic.showContestPools();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        generic.showEmptyState();
                    }
                } catch (JsonSyntaxException jse) {
                    jse.printStackTrace();
                }
            } else if (type.equals(ContestConstants.ContestType.INSTANT_EARN.code)) {
                try {

                    generic.instantEarnContests = new Gson().fromJson(response, PojoMyContestInstantEarn.class);

                    // This model exposes its flag as getResultflag, not isResultFlag as the other
                    // two models do.
                    if (generic.instantEarnContests != null && generic.instantEarnContests.getResultflag()) {
                        try {
                            generic.showInstantEarn();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        generic.showEmptyState();
                    }
                } catch (JsonSyntaxException jse) {
                    jse.printStackTrace();
                }
            }
        } else {
            // The unauthorized code triggers a retry. Other failures hide the loader and show
            // the empty state.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                generic.appController.hideLoader();
                generic.appController.validateSecurityHash();
                // RetryListener receives this callback, which holds the activity, type and date
                // for any later use.
                generic.appController.setListener(new RetryListener(this));
            } else {
                generic.appController.hideLoader();
                generic.showEmptyState();
            }
        }
    }
}
