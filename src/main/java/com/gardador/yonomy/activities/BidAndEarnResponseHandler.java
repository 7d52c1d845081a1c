/*
 * Handles the reply to a results request on the bid-and-earn home page, choosing the parser by the
 * contest type given at construction. Bid contests parse into PojoResultsPerUserDeal and quiz or
 * play-earn contests into PojoResultContest. Each parsed result is stored in its activity field
 * before the matching show method runs. A null parse or a false result flag falls back to
 * showResultViews.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class BidAndEarnResponseHandler implements PostApiRequest.ResponseCallback {
    final String contestType;
    final ActivityBidAndEarnHomePage activity;
    final String requestParam;

    /**
     * s is the contest type code that picks the parser, and s1 is kept as requestParam.
     */
    BidAndEarnResponseHandler(ActivityBidAndEarnHomePage activitybidandearnhomepage, String s, String s1) {
        activity = activitybidandearnhomepage;
        contestType = s;
        requestParam = s1;
    }

    @Override
    public void onResult(boolean flag, String s) {
        if (flag) {
            activity.app.hideLoader();
            if (contestType.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                try {
                    activity.perUserResults = new Gson().fromJson(s, PojoResultsPerUserDeal.class);
                    if (activity.perUserResults != null && activity.perUserResults.isResultFlag()) {
                        try {
                            activity.showPerUserDeals();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.showResultViews();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else if (contestType.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code) || contestType.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                // Quiz and play-earn contests share PojoResultContest; any other type code ends
                // with the loader hidden and nothing shown.
                try {
                    activity.contestResults = new Gson().fromJson(s, PojoResultContest.class);
                    if (activity.contestResults != null && activity.contestResults.isResultFlag()) {
                        try {
                            activity.setupContestResults();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.showResultViews();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else if (s.equals(ContestConstants.unauthorizedCode)) {
            // Only the unauthorized code is handled among failures: the loader is hidden, the
            // security hash revalidated and a listener wrapping this handler registered.
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new BidEarnRetryListener(this));
            return;
        }
    }
}
