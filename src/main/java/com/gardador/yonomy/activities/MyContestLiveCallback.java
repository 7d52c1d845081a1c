/*
 * Handles the reply that lists the user's live contest pools. The loader is hidden first; then a
 * successful parse with a true flag shows the pools, a false flag shows either the server's
 * message or a generic error, and a failed request either revalidates the security hash with
 * ProfileRefreshCallback or shows the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyContestLiveCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyContestLive activity;

    MyContestLiveCallback(ActivityMyContestLive activityMyContestLive) {
        this.activity = activityMyContestLive;
    }

    @Override
    public void onResult(boolean success, String response) {
        // This runs at the top for every outcome, so the hideLoader on the unauthorized path below
        // is a second call.
        this.activity.appController.hideLoader();
        if (success) {
            try {
                PojoMyActivePools returnModel = new Gson().fromJson(response, PojoMyActivePools.class);
                // Exceptions from showContestPools are printed and swallowed, leaving whatever
                // part of the list was already shown.
                if (returnModel != null && returnModel.isResultFlag()) {
                    try {
                        this.activity.showContestPools(returnModel);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (returnModel == null || returnModel.isResultFlag() || TextUtils.isEmpty(returnModel.getErrorMessage())) {
                    this.activity.showError();
                    return;
                } else {
                    this.activity.showMessageDialogAlways(returnModel.getErrorMessage());
                    return;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ProfileRefreshCallback(this));
            return;
        }
        this.activity.showError();
    }
}
