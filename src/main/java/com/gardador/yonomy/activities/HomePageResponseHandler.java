/*
 * Handles the generic contest-types POST for the rupee home page. A successful body is parsed into
 * activity.genericContestTypes; a non-null object with a true result flag then makes the activity
 * build its results tabs. The unauthorized code revalidates the security hash and registers
 * ReloadScreenCallback. Other failures show no message and leave the loader as it was.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.PostApiRequest;

class HomePageResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeHomePage activity;

    HomePageResponseHandler(ActivityEarnRupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            try {
                // Assigned before the checks, so activity.genericContestTypes holds this response even
                // when it is null or unsuccessful.
                activity.genericContestTypes = new Gson().fromJson(response, PojoResultsGenericContestType.class);
                if (activity.genericContestTypes == null) {
                    return;
                }

                if (!activity.genericContestTypes.getResultFlag()) {
                    return;
                }

                try {
                    // Exceptions while building tabs are printed and swallowed so they do not
                    // leave the callback.
                    activity.setupResultsTabs();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            } catch (JsonSyntaxException ignored) {
                ignored.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadScreenCallback(this));
            }
        }
    }
}
