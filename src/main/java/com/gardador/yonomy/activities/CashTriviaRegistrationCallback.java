/*
 * Handles the reply to a cash trivia contest registration. A successful call is parsed. With its
 * result flag set and a success message present, the code toasts the message and reloads the
 * contest state; with the flag unset, it toasts the server error or a generic one. A null parse or
 * a failed call shows the screen's error, except for the unauthorized code, which hides the loader
 * and starts a security hash check.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class CashTriviaRegistrationCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameModeCashTrivia trivia;

    CashTriviaRegistrationCallback(ActivityGameModeCashTrivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {

            PojoRegistration registration = new Gson().fromJson(response, PojoRegistration.class);
            trivia.appController.hideLoader();
            // Gson yields null for an empty response, which lands in the error branch below.
            if (registration != null) {
                if (registration.isResultFlag()) {

                    // The contest state reloads only when a success message is present; a success
                    // with an empty message leaves the screen as it is.
                    if (!TextUtils.isEmpty(registration.getSuccessMessage())) {
                        AppUtils.showToast(trivia,
                                registration.getSuccessMessage());
                        trivia.loadContestState();
                    }
                } else {

                    if (!TextUtils.isEmpty(registration.getErrorMessage())) {
                        AppUtils.showToast(trivia,
                                registration.getErrorMessage());
                    } else {
                        AppUtils.showToast(trivia,
                                trivia.getResources().getString(R.string.msg_something_wrong));
                    }
                }
            } else {
                trivia.showError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                trivia.appController.hideLoader();
                trivia.appController.validateSecurityHash();
                trivia.appController.setListener(new ContestRefreshCallbackC(this));
            } else
                trivia.showError();
        }
    }
}
