/*
 * Handles the start-contest response for ActivityContestDetails. A successful reply is parsed into
 * PojoStartContest and passed on with the contest_id and contest_pool_id intent extras. Parse
 * failures, null results and ordinary failures all show the generic error. An unauthorized
 * response instead registers DetailsRetryCallback, which calls startContest.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestDetailsResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityContestDetails activity;

    ContestDetailsResponseListener(ActivityContestDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.appController.hideLoader();
            try {
                PojoStartContest contestDetails = new Gson().fromJson(response, PojoStartContest.class);
                if (contestDetails != null) {
                    // getStringExtra returns null for an absent key, and ContestItemClickListener2
                    // sets only contest_id, so screens opened from it pass a null pool id.
                    this.activity.handleStartContestResponse(contestDetails, this.activity.getIntent().getStringExtra("contest_id"), this.activity.getIntent().getStringExtra("contest_pool_id"));
                    return;
                } else {
                    this.activity.showGenericError();
                    return;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                this.activity.showGenericError();
                return;
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new DetailsRetryCallback(this));
            return;
        }
        this.activity.showGenericError();
    }
}
