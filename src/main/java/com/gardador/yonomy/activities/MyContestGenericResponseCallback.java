/*
 * Parses the reply into the contest types of the my-contests screen and shows them when the result
 * flag is set; malformed JSON or a plain failure shows the load error instead. On the unauthorized
 * code it hides the loader, calls validateSecurityHash and registers loadChannels as the app
 * controller's listener.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Reply of /contest/channels for my contests: the contest types are kept and shown; an
 * unauthorized reply asks again after the security hash is renewed.
 */
class MyContestGenericResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityMyContestGeneric activity;

    MyContestGenericResponseCallback(ActivityMyContestGeneric activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            activity.app.hideLoader();
            try {
                // The parsed reply is assigned before the flag check, so a reply flagged false
                // still replaces the earlier results, though nothing is shown for it.
                activity.contestTypeResults = new Gson().fromJson(response, PojoResultsGenericContestType.class);
                if (activity.contestTypeResults != null && activity.contestTypeResults.getResultFlag()) {
                    activity.showContestTypes();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.showLoadError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            // Passing loadChannels as a method reference means that when the app controller calls
            // its listener, the channel request runs again.
            activity.app.setListener(activity::loadChannels);
        } else {
            activity.showLoadError();
        }
    }
}
