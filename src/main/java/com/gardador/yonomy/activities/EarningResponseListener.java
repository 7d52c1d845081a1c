/*
 * Handles the reply to a claim request in ActivityMyYenEarning. A successful reply is parsed into
 * PojoCommonNew. A true result flag shows the claim success dialog with the success message, and a
 * false one calls showQuitChallengeDialog with the error message. On an unauthorized failure the
 * security hash is revalidated and a BonusLoadActionCallback wrapping this listener is registered.
 * Other failures show an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarningResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityMyYenEarning activity;
    final String claimType;

    EarningResponseListener(ActivityMyYenEarning earning, String claimType) {
        this.activity = earning;
        this.claimType = claimType;
    }

    @Override
    public void onResult(boolean success, String result) {
        if (success) {
            activity.appController.hideLoader();

            try {
                PojoCommonNew pojoCommonNew = new Gson().fromJson(result, PojoCommonNew.class);

                if(pojoCommonNew != null) {

                    if(pojoCommonNew.isResultFlag()) {
                        activity.showClaimSuccessDialog(pojoCommonNew.getSuccessMessage());
                    } else {
                        activity.showQuitChallengeDialog(pojoCommonNew.getErrorMessage());
                    }
                }

            } catch (JsonSyntaxException e) {
                // Malformed JSON is only logged: the loader is already hidden, and no dialog or
                // error is shown.
                e.printStackTrace();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new BonusLoadActionCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
