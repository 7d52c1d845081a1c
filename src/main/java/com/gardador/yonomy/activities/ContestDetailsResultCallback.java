/*
 * Handles the contest-details reply. It parses the reply into the activity's contestDetails field
 * and, when the result flag is set, hands it to populateContestDetails. A reply without the flag
 * shows the server's error message in a dialog if one is present, and the generic error otherwise.
 * An unauthorized failure revalidates the security hash and sets a RefreshCallbackB listener; any
 * other failure shows the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestDetailsResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityContestDetails activity;

    ContestDetailsResultCallback(ActivityContestDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            // Malformed JSON ends here after hiding the loader and showing the generic error.
            try {
                this.activity.contestDetails = new Gson().fromJson(results, PojoContestDetails.class);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                this.activity.appController.hideLoader();
                this.activity.showGenericError();
                return;
            }

            // On this path the loader is hidden only if populateContestDetails throws; the
            // exception is then logged and the loader hidden, with no error shown to the user.
            if (this.activity.contestDetails != null && this.activity.contestDetails.isResultFlag()) {
                try {
                    this.activity.populateContestDetails(this.activity.contestDetails);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    this.activity.appController.hideLoader();
                }
            } else {
                this.activity.appController.hideLoader();
                // A null parse result also falls through to the generic error.
                if (this.activity.contestDetails != null
                        && !TextUtils.isEmpty(this.activity.contestDetails.getErrorMessage())) {
                    this.activity.showMessageDialog(this.activity.contestDetails.getErrorMessage());
                } else {
                    this.activity.showGenericError();
                }
            }
        } else {
            // The unauthorized check compares the raw reply text against the code in
            // ContestConstants.
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new RefreshCallbackB(this));
            } else {
                this.activity.showGenericError();
            }

        }
    }
}
