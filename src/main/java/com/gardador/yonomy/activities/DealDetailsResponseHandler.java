/*
 * Handles the PUT that updates the user's selected state on the deal-details screen. On a true
 * result flag it saves the selected state id and contest-allowed flag, closes the state dialog and
 * toasts the success message; otherwise it toasts the server's error message. Whether or not the
 * update succeeded, it then calls checkEligibilityAndJoin, unless JSON parsing threw. Unauthorized
 * failures revalidate the security hash and register ReloadRetryCallback2; other failures show a
 * load error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoUpdateState;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PutApiRequest;

class DealDetailsResponseHandler implements PutApiRequest.ResponseCallback {
    final ActivityDealDetails activity;

    DealDetailsResponseHandler(ActivityDealDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            try {
                PojoUpdateState pojo = new Gson().fromJson(response, PojoUpdateState.class);
                if (pojo != null) {
                    if (pojo.isResultFlag()) {
                        // The id saved is the activity's selectedStateId at the moment the
                        // response arrives, not a value taken from the server reply.
                        activity.prefs.saveSelectedStateId(activity.selectedStateId);
                        activity.prefs.setContestAllowed(pojo.getData().getIsContestAllowed());

                        try {
                            // The dialog is dismissed only if it exists and is still showing; a
                            // failure to dismiss is printed and does not stop the toast.
                            if (activity.stateDialog != null && activity.stateDialog.isShowing()) {
                                activity.stateDialog.dismiss();
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        AppUtils.showToast(activity, pojo.getSuccessMessage());
                    } else {
                        // An unsuccessful result with a null or empty error message shows nothing.
                        if (!TextUtils.isEmpty(pojo.getErrorMessage())) {
                            AppUtils.showToast(activity, pojo.getErrorMessage());
                        }
                    }
                }
                try {
                    // Runs for a null body, a false result flag and a successful update alike, so
                    // the join check follows every parsed response.
                    activity.checkEligibilityAndJoin();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            } catch (JsonSyntaxException ignored) {
                ignored.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadRetryCallback2(this));
            } else {
                activity.showLoadError();
            }
        }
    }
}
