/*
 * Handles the reply to joining a contest from the contest details screen. On success the body is
 * parsed into a PojoContestJoinResponse. That response goes to handleJoinResponse along with the
 * contest data and ID kept from the request. An unauthorized code revalidates the security hash
 * and registers a ContestDetailsCallback built from this callback. Other failures show a generic
 * error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class ContestJoinCallback implements PostApiRequest.ResponseCallback {
    final ActivityContestDetails details;
    /**
     * The contest data and ID are captured when the request is made and are passed unchanged to
     * handleJoinResponse.
     */
    final PojoContestDetails.Data data;
    final String contestId;

    ContestJoinCallback(ActivityContestDetails details,
                        PojoContestDetails.Data data,
                        String contestId) {
        this.details = details;
        this.data = data;
        this.contestId = contestId;
    }

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if (isSuccess) {
            details.appController.hideLoader();
            try {
                PojoContestJoinResponse apiRes = new Gson().fromJson(responseBody,
                        PojoContestJoinResponse.class);
                if (apiRes != null) {
                    // The in-progress flag is cleared only when the response parses. A null result
                    // or a syntax error leaves the flag as it was.
                    details.isJoinInProgress = false;
                    details.handleJoinResponse(apiRes, data, contestId);
                } else {
                    details.showGenericError();
                }
            } catch (JsonSyntaxException e) {
                // A malformed body is logged and reported as an error. The loader is already
                // hidden.
                e.printStackTrace();
                details.showGenericError();
            }
        } else if (responseBody.equals(ErrorCodes.unauthorizedCode)) {
            details.appController.hideLoader();
            details.appController.validateSecurityHash();
            details.appController.setListener(new ContestDetailsCallback(this));
        } else {
            details.showGenericError();
        }
    }
}
