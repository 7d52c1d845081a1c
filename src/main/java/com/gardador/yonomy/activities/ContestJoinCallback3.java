/*
 * Handles the reply to a join request for a confused-colors contest. A parsed reply clears the
 * activity's join block and is handed, with the contest data and id, to the activity's join
 * handler. A null or unparsable reply shows a generic error. An unauthorized reply starts a
 * security hash check with a listener wrapping this callback.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestJoinCallback3 implements PostApiRequest.ResponseCallback {

    final ActivityGameConfusedColorsDetails details;
    final PojoContestDetails.Data data;
    final String contestId;

    ContestJoinCallback3(ActivityGameConfusedColorsDetails details, PojoContestDetails.Data data, String contestId) {
        this.details = details;
        this.data = data;
        this.contestId = contestId;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            details.app.hideLoader();
            try {
                PojoContestJoinResponse joinResponse = new Gson().fromJson(response,
                        PojoContestJoinResponse.class);
                // A null reply, as Gson gives for an empty body, shows the error but leaves
                // joinBlocked as it was.
                if (joinResponse == null) {
                    details.showSomethingWrongError();
                    return;
                }
                // The block is cleared before the handler runs, so joins are allowed again; an
                // exception from the handler is only printed, and the block stays cleared.
                details.joinBlocked = false;
                try {
                    details.handleJoinResponse(joinResponse, data, contestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                details.joinBlocked = false;
                details.showSomethingWrongError();
            }

        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                details.app.hideLoader();
                details.app.validateSecurityHash();
                details.app.setListener(new ConfusedColorsCallback(this));
            } else {
                details.showSomethingWrongError();
            }
        }
    }
}
