/*
 * Handles the state list result for the confused colors game details screen, and also serves as
 * the controller listener that retries the fetch. A successful body is parsed into the activity's
 * stateList. When the list's result flag is set, the state input dialog is shown, unless the
 * activity is finishing, and the states are populated. The unauthorized code triggers a security
 * hash revalidation with this object registered as the listener, so onResult calls fetchStates
 * again.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ConfusedColorsResultCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    private final ActivityGameConfusedColorsDetails activity;

    ConfusedColorsResultCallback(ActivityGameConfusedColorsDetails activityGameConfusedColorsDetails) {
        activity = activityGameConfusedColorsDetails;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            activity.app.hideLoader();
            try {
                activity.stateList = new Gson().fromJson(response, PojoStateList.class);
                // Gson returns null for an empty body, which leads to the generic error. A parsed
                // list whose flag is false does nothing further.
                if (activity.stateList != null) {
                    if (activity.stateList.isResultFlag()) {
                        if (!activity.isFinishing()) {
                            try {
                                activity.showStateInputDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.populateStates(activity.stateList);
                    }
                } else {
                    activity.showSomethingWrongError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(this);
        } else {
            activity.showSomethingWrongError();
        }
    }

    @Override
    public void onResult() {
        activity.fetchStates();
    }
}
