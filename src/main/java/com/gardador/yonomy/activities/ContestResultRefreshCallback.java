package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply of /contest/resultcontest for the results tab of the quiz-and-earn home: bid contests
 * come back as per-user deals, the other types as contest pools. An empty or unflagged reply
 * shows the empty results; an unauthorized one asks again after the security hash is renewed.
 */
class ContestResultRefreshCallback implements PostApiRequest.ResponseCallback {

    final ActivityEarnRupeeHomePage page;
    final String contestTypeId;
    final String date;

    ContestResultRefreshCallback(ActivityEarnRupeeHomePage page, String contestTypeId, String date) {
        this.page = page;
        this.contestTypeId = contestTypeId;
        this.date = date;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            page.appController.hideLoader();
            try {
                if (contestTypeId.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                    page.perUserDeals = new Gson().fromJson(response, PojoResultsPerUserDeal.class);
                    if (page.perUserDeals != null && page.perUserDeals.isResultFlag()) {
                        page.showUserDeals();
                        return;
                    }
                } else {
                    page.resultContest = new Gson().fromJson(response, PojoResultContest.class);
                    if (page.resultContest != null && Boolean.TRUE.equals(page.resultContest.isResultFlag())) {
                        page.showBidList();
                        return;
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            page.showEmptyResults();
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            page.appController.hideLoader();
            page.appController.validateSecurityHash();
            page.appController.setListener(() -> page.fetchContestResults(date, contestTypeId));
        } else {
            page.showEmptyResults();
        }
    }
}
