/*
 * Handles the reply to a delete request made from the user profile screen. When the result flag is
 * true, it sets the connect button text to the add label and hides the challenge text. It also
 * sets connectionChanged, hides the loader and shows the server's success message. Otherwise it
 * calls showError.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.DeleteApiRequest;

class ChallengeNotificationCallback implements DeleteApiRequest.ResponseCallback {

    final ActivityUserProfileAdd profileActivity;

    ChallengeNotificationCallback(ActivityUserProfileAdd profileActivity) {
        this.profileActivity = profileActivity;
    }

    /**
     * The status argument is not read; only the parsed body decides the outcome.
     */
    @Override
    public void onResult(boolean status, String response) {
        PojoChallengeNotificationStatus pojoChallengeNotificationStatus;
        // Any exception, including a null parse, is logged and shown as an error.
        try {
            pojoChallengeNotificationStatus = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
            if (pojoChallengeNotificationStatus.isResultFlag()) {
                profileActivity.connectButton.setText(profileActivity.getString(R.string.text_add));
                profileActivity.challengeText.setVisibility(View.GONE);
                // This flag is set only on success, for the profile activity to read later.
                profileActivity.connectionChanged = true;
                profileActivity.appController.hideLoader();
                AppUtils.showSnackbar(profileActivity.connectButton, pojoChallengeNotificationStatus.getSuccessMessage());
            } else {
                profileActivity.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            profileActivity.showError();
        }
    }
}
