/*
 * Handles the server reply for the live-contest screen's active templates by parsing it with Gson
 * into the activity's activeTemplates field. On success it sets up the templates, shows the
 * server's error message in a dialog, or shows the generic error. An unauthorized reply instead
 * hides the loader, revalidates the security hash and registers a forwarder wrapping this callback
 * as the AppController listener.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ActiveTemplatesCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyContestLive contestActivity;

    ActiveTemplatesCallback(ActivityMyContestLive activity) {
        this.contestActivity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            contestActivity.appController.hideLoader();
            try {
                // The field is overwritten even when the reply turns out to be a failure; Gson
                // yields null for empty input, which falls through to showError.
                contestActivity.activeTemplates = new Gson().fromJson(response, PojoMyActiveTemplates.class);
                if (contestActivity.activeTemplates != null && contestActivity.activeTemplates.isResultFlag()) {
                    try {
                        // Exceptions thrown while setting up templates are printed and swallowed,
                        // so the loader stays hidden and no error is shown.
                        contestActivity.setupTemplates();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (contestActivity.activeTemplates != null && !contestActivity.activeTemplates.isResultFlag() && !TextUtils.isEmpty(contestActivity.activeTemplates.getErrorMessage())) {
                    contestActivity.showMessageDialogAlways(contestActivity.activeTemplates.getErrorMessage());
                } else {
                    contestActivity.showError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                contestActivity.showError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            contestActivity.appController.hideLoader();
            contestActivity.appController.validateSecurityHash();
            contestActivity.appController.setListener(new LoginCallbackForwarderU(this));
        } else {
            contestActivity.showError();
        }
    }
}
