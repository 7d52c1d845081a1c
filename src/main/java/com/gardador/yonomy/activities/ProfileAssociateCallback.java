/*
 * Handles the reply to the profile associates request. A successful body is parsed with Gson into
 * PojoYId. When its result flag is set, the associates are appended to the activity's list and the
 * grid is built if the list is non-empty; otherwise the no-record text is shown. An unauthorized
 * code revalidates the security hash with a resume listener, and other failures show the error
 * state.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.config.ErrorCodes;
import com.gardador.yonomy.pojo.PojoYId;
import com.gardador.yonomy.utils.PostApiRequest;

class ProfileAssociateCallback implements PostApiRequest.ResponseCallback {

    final ActivityProfile activity;

    ProfileAssociateCallback(ActivityProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            Gson gson = new Gson();
            PojoYId pojoYId;
            try {
                // Malformed JSON gives a null result, which still hides the loader but changes no
                // views.
                pojoYId = gson.fromJson(response, PojoYId.class);
            } catch (JsonParseException e) {
                pojoYId = null;
            }
            activity.appController.hideLoader();
            if (pojoYId != null) {
                if (pojoYId.isResultFlag()) {
                    // addAll appends, so each successful call adds to whatever the list already
                    // holds.
                    activity.userAssociates.addAll(pojoYId.getUserAassociate());
                    if (activity.userAssociates != null && activity.userAssociates.size() > 0) {
                        activity.noRecordText.setVisibility(View.GONE);
                        activity.setupProfileGrid();
                    } else {
                        activity.noRecordText.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.noRecordText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (response.equals(ErrorCodes.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ActivityResumeCallback(this));
            } else {
                activity.showErrorState();
            }
        }
    }
}
