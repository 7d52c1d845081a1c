/*
 * Parses one page of the past deals and routes it. A flagged reply goes to deliverDealsResponse. A
 * reply with an error message goes to showQuitChallengeDialog. Anything else, including malformed
 * JSON, goes to showError. The unauthorized code hides the loader, calls validateSecurityHash and
 * registers an ActionRetryCallback that wraps this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Handles one page of the past deals (/deal/myactivepools, ACTIVE_TAB PAST).
 */
class PastDealsResultCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyDealPastList activity;
    /**
     * Holds the page number that the request was made for.
     */
    final int requestId;

    PastDealsResultCallback(ActivityMyDealPastList activity, int page) {
        this.activity = activity;
        this.requestId = page;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            activity.appController.hideLoader();
            try {
                // Gson yields null for an empty body, which is why each branch below checks for
                // null before reading the flag.
                PojoMyDealPastList pastList = new Gson().fromJson(response, PojoMyDealPastList.class);
                if (pastList != null && pastList.isResultFlag()) {
                    // deliverDealsResponse is static, so the activity is passed to it explicitly.
                    ActivityMyDealPastList.deliverDealsResponse(activity, pastList);
                } else if (pastList != null && !TextUtils.isEmpty(pastList.getErrorMessage())) {
                    activity.showQuitChallengeDialog(pastList.getErrorMessage());
                } else {
                    activity.showError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.showError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ActionRetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
