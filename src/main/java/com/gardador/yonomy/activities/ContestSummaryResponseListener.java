/*
 * Handles the contest status response for ActivityContestSummry. A successful reply is parsed into
 * PojoStartContest and passed to onContestStatusLoaded. A null parse result or an ordinary failure
 * calls showErrorAndFinish, while the unauthorized code registers ReloadCallback5 on
 * AppController.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestSummaryResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityContestSummry activity;

    ContestSummaryResponseListener(ActivityContestSummry activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.appController.hideLoader();
            PojoStartContest contestDetails = new Gson().fromJson(response, PojoStartContest.class);
            if (contestDetails != null) {
                this.activity.onContestStatusLoaded(contestDetails);
                return;
            } else {
                this.activity.showErrorAndFinish();
                return;
            }
        }
        if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ReloadCallback5(this));
            // The early return keeps the unauthorized case from also reaching showErrorAndFinish
            // below.
            return;
        }
        this.activity.showErrorAndFinish();
    }
}
