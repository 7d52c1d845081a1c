/*
 * Handles the reply to the bonus-bid preset request for ActivityGetBonusBids. A success is parsed
 * with Gson, and the preset options are shown only when the result flag is true. An unauthorized
 * reply re-validates the security hash and registers a ReloadViewCallback built around this
 * callback. Any other failure shows the error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoBidPresetData;
import com.gardador.yonomy.utils.PostApiRequest;

class BonusBidsResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityGetBonusBids activity;

    BonusBidsResponseCallback(ActivityGetBonusBids activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            try {
                // Assigned before the flag check, so pojoBidPresetData holds the parsed reply even when
                // it is not applied.
                activity.pojoBidPresetData = new Gson().fromJson(response, PojoBidPresetData.class);
                if (activity.pojoBidPresetData != null) {
                    // When the result flag is false, nothing is shown and no error appears.
                    if (activity.pojoBidPresetData.getResultFlag()) {
                        activity.showPresetOptions(activity.pojoBidPresetData);
                    }
                } else {
                    activity.showError();
                }
            } catch (JsonSyntaxException e) {
                // A malformed body is only printed; the loader was already hidden and no error is
                // shown.
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ReloadViewCallback(this));
        } else {
            activity.showError();
        }
    }
}
