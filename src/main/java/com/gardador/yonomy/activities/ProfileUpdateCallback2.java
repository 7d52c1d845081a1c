/*
 * Handles the reply of a profile save. When the reply is flagged true, it copies the trimmed first
 * name, last name, gender, date of birth and location from the screen's fields into preferences,
 * logs the edit event and shows a confirmation toast. A reply flagged false shows the server's
 * message if there is one, and otherwise the generic error. The unauthorized code hides the
 * loader, calls validateSecurityHash and registers a PendingActionCallbackY that wraps this
 * callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.google.gson.Gson;

import app.config.ContestConstants;

/**
 * Reply handler for the profile edit of ActivitySelfProfile: a saved profile is stored in the
 * session, so that the screens that read it show the new values.
 */
class ProfileUpdateCallback2 implements PostApiRequest.ResponseCallback {
    final ActivitySelfProfile profileActivity;

    ProfileUpdateCallback2(ActivitySelfProfile profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            PojoPostQuery reply = new Gson().fromJson(response, PojoPostQuery.class);
            profileActivity.appController.hideLoader();
            // Boolean.TRUE.equals treats a missing (null) flag as failure, without the unboxing
            // that a plain boolean test would need.
            if (reply != null && Boolean.TRUE.equals(reply.getResultFlag())) {
                // The values are read from the views when the reply arrives, not from the request,
                // so they are whatever the fields hold at that moment.
                profileActivity.preferences.setFirstName(profileActivity.etFirstName.getText().toString().trim());
                profileActivity.preferences.setLastName(profileActivity.etLastName.getText().toString().trim());
                profileActivity.preferences.setGender(profileActivity.tvGender.getText().toString().trim());
                profileActivity.preferences.setDateOfBirth(profileActivity.tvDob.getText().toString().trim());
                profileActivity.preferences.setLocation(profileActivity.acLocation.getText().toString().trim());
                profileActivity.logEditedEvent();
                AppUtils.showToast(profileActivity, "Profile Updated Successfully");
            } else if (reply != null && !TextUtils.isEmpty(reply.getErrorMessage())) {
                AppUtils.showToast(profileActivity, reply.getErrorMessage());
            } else {
                profileActivity.showGenericError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            profileActivity.appController.hideLoader();
            profileActivity.appController.validateSecurityHash();
            profileActivity.appController.setListener(new PendingActionCallbackY(this));
        } else {
            profileActivity.showGenericError();
        }
    }
}
