/*
 * Handles the reply to updating the user's state on the contest details screen. A flagged success
 * stores the selected state id and the contest-allowed value in the user session, closes the state
 * dialog and shows the success message, while a flagged failure shows the server's error if there
 * is one. The join-eligibility check then runs for any body that parses, even a null one.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoUpdateState;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PutApiRequest;

import app.config.ContestConstants;

class ContestDetailsUpdateCallback implements PutApiRequest.ResponseCallback {
    final ActivityContestDetails owner;

    ContestDetailsUpdateCallback(ActivityContestDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.appController.hideLoader();
            try {
                PojoUpdateState pojo = new Gson().fromJson(responseData, PojoUpdateState.class);
                if (pojo != null) {
                    if (!pojo.isResultFlag()) {
                        // An empty error message shows nothing, so a failed update can pass
                        // without any notice.
                        if (!TextUtils.isEmpty(pojo.getErrorMessage()))
                            AppUtils.showToast(owner, pojo.getErrorMessage());
                    } else {
                        // The session is written before the dialog closes and before the
                        // eligibility check, so that check sees the new state.
                        owner.userSession.saveSelectedStateId(owner.selectedStateId);
                        owner.userSession.setContestAllowed(pojo.getData().getIsContestAllowed());
                        try {
                            // Dismissed only if it exists and is showing; errors from dismissing
                            // are logged so the toast and eligibility check still run.
                            if (owner.stateDialog != null && owner.stateDialog.isShowing())
                                owner.stateDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        AppUtils.showToast(owner, pojo.getSuccessMessage());
                    }
                }
                try {
                    owner.checkJoinEligibility();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (JsonSyntaxException jsonEx) {
                jsonEx.printStackTrace();
            }
        } else {
            // Any failure other than the unauthorized code shows the generic error and leaves the
            // loader as it is.
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new RefreshTaskCallback(this));
            } else {
                owner.showGenericError();
            }
        }
    }
}
