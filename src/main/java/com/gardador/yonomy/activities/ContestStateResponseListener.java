/*
 * Handles the state list API response for the contest details screen. Gson parses the response
 * into a PojoStateList, which is stored on the activity; when its result flag is set, the state
 * input dialog opens and is given the list as suggestions. An unauthorized response refreshes the
 * security hash and registers a ReloadCallbackLd that wraps this listener; other failures show a
 * generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestStateResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * A reference to the calling activity.
     */
    final ActivityContestDetails activity;

    /**
     * Bind to handler.
     *
     * @param activityContestDetails Reference to the caller.
     */
    ContestStateResponseListener(ActivityContestDetails activityContestDetails) {
        this.activity = activityContestDetails;
    }

    @Override
    public void onResult(boolean successful, String response) {
        if (successful) {
            activity.appController.hideLoader();

            try {
                // Gson returns null for empty input, which leads to the generic error in the else
                // branch.
                activity.stateList = new Gson().fromJson(response, PojoStateList.class);

                if (activity.stateList != null) {

                    // A parsed list whose result flag is false does nothing more; the loader is
                    // already hidden.
                    if (activity.stateList.isResultFlag()) {
                        activity.showStateInputDialog();
                        activity.setStateSuggestions(activity.stateList);
                    }

                } else {
                    activity.showGenericError();
                }

            } catch (JsonSyntaxException e) {
                // Only malformed JSON is caught here. It is logged and the generic error is shown.
                e.printStackTrace();
                activity.showGenericError();
            }

        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ReloadCallbackLd(this));

        } else {
            activity.showGenericError();
        }
    }
}
