/*
 * Handles the reply to sending contest invites from the invite friends screen. A successful body
 * is parsed into PojoCommonNew. A true result flag shows the success dialog with the server
 * message. A server error message goes to showQuitChallengeDialog, and anything else falls back to
 * showError. An unauthorized code revalidates the security hash and registers a
 * ContestInviteFriendsCallback wrapping this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class ContestInviteCallback implements PostApiRequest.ResponseCallback {
    final ActivityContestInviteFriendsMyDeal activity;
    final JsonArray array;

    ContestInviteCallback(ActivityContestInviteFriendsMyDeal activityContestInviteFriendsMyDeal, JsonArray jsonArray) {
        activity = activityContestInviteFriendsMyDeal;
        array = jsonArray;
    }

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if (isSuccess) {
                activity.appController.hideLoader();
            PojoCommonNew pojoCommonResult;
            // Gson returns null for an empty body, and the null checks below send that case to
            // showError. A malformed body throws JsonSyntaxException, which is not caught in this
            // method.
            pojoCommonResult = new Gson().fromJson(responseBody, PojoCommonNew.class);
            if (pojoCommonResult != null && pojoCommonResult.isResultFlag()) {
                activity.showInviteSuccessDialog(pojoCommonResult.getSuccessMessage());
            }else {
                if (pojoCommonResult != null && !TextUtils.isEmpty(pojoCommonResult.getErrorMessage())) {
                    activity.showQuitChallengeDialog(pojoCommonResult.getErrorMessage());
                }else {
                    activity.showError();
                }
            }
        } else if (responseBody.equals(ErrorCodes.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestInviteFriendsCallback(this));
        } else {
                activity.appController.hideLoader();
            activity.showError();
        }
    }
}
