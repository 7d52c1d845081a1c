/*
 * Handles the server reply to a state update on the confused colors details screen. A successful
 * reply is parsed into an update state. With its result flag set, the chosen state and the contest
 * permission go into the user session, the state dialog closes and a success toast shows;
 * otherwise a non-empty error message is toasted. Unauthorized failures revalidate the security
 * hash and register a refresh listener built on this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoUpdateState;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PutApiRequest;

import app.config.ContestConstants;

class ConfusedColorsUpdateCallback implements PutApiRequest.ResponseCallback {

    final ActivityGameConfusedColorsDetails details;

    ConfusedColorsUpdateCallback(ActivityGameConfusedColorsDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            details.app.hideLoader();
            try {
                // A malformed body throws JsonSyntaxException, which skips the toasts and the
                // eligibility check; the loader is already hidden by then.
                PojoUpdateState updateState = new Gson().fromJson(response, PojoUpdateState.class);
                if (updateState != null && updateState.isResultFlag()) {
                    // stateId is read from the details screen, not from the reply.
                    details.userSession.setStateId(details.stateId);
                    details.userSession.setContestAllowed(updateState.getData().getIsContestAllowed());
                    try {
                        if (details.stateDialog != null && details.stateDialog.isShowing()) {
                            details.stateDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showToast(details, updateState.getSuccessMessage());
                } else if (updateState != null && !updateState.isResultFlag() && !TextUtils.isEmpty(updateState.getErrorMessage())) {
                    AppUtils.showToast(details, updateState.getErrorMessage());
                }
                // Runs whenever parsing succeeds, whether or not the flag was set and even when
                // the parse gave null.
                try {
                    details.checkContestEligibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                details.app.hideLoader();
                details.app.validateSecurityHash();
                details.app.setListener(new RefreshActionListener(this));
            } else {
                details.showSomethingWrongError();
            }
        }
    }
}
