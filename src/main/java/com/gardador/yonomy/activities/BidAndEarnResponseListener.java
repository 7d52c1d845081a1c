/*
 * Handles the contest-type list response for ActivityBidAndEarnHomePage. A successful reply is
 * parsed with Gson into the activity's resultsResponse field, and setupContestTypes builds the
 * screen when that object's result flag is true. An unauthorized failure registers
 * ContestRetryCallback2, which calls loadUpcomingChannels.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class BidAndEarnResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityBidAndEarnHomePage activity;

    BidAndEarnResponseListener(ActivityBidAndEarnHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            // The loader is hidden before parsing, so every success path leaves it hidden, even
            // when the JSON is malformed or the result flag is false.
            this.activity.appController.hideLoader();
            try {
                // The parsed object is stored on the activity before setupContestTypes runs, so
                // that method reads it from there; exceptions it throws are printed only.
                this.activity.resultsResponse = new Gson().fromJson(response, PojoResultsGenericContestType.class);
                if (this.activity.resultsResponse != null && this.activity.resultsResponse.getResultFlag()) {
                    try {
                        this.activity.setupContestTypes();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            } catch (JsonSyntaxException e2) {
                e2.printStackTrace();
                return;
            }
        }
        if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ContestRetryCallback2(this));
        }
    }
}
