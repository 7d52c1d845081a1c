/*
 * Handles the state list reply for the invite code screen. On success, the parse result is stored
 * in the activity's stateList field even when it is null. With a true result flag it is passed to
 * populateStateSuggestions, and a null parse shows the generic error. An unauthorized failure
 * revalidates the security hash and registers an EnableCallback, and other failures show the
 * generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.utils.PostApiRequest;

class PostInviteCodeCallback implements PostApiRequest.ResponseCallback {

    final ActivityPostInviteCode activity;

    PostInviteCodeCallback(ActivityPostInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.stateList = new Gson().fromJson(response, PojoStateList.class);
            activity.appController.hideLoader();
            if (activity.stateList != null) {
                // A false flag is silent: the loader is already hidden and no suggestions or error
                // appear.
                if (activity.stateList.isResultFlag()) {
                    activity.populateStateSuggestions(activity.stateList);
                }
            } else {
                activity.showGenericError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new EnableCallback(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
