/*
 * Handles the send-invitations reply for ActivityContestInviteFriends. It keeps the contact array
 * that was sent, so after a security-hash check InviteFriendsRetryListener can resend the same
 * contacts.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.PostApiRequest;

class InviteFriendsResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityContestInviteFriends friendsScreen;
    final JsonArray contacts;

    InviteFriendsResponseListener(ActivityContestInviteFriends activityContestInviteFriends, JsonArray jsonArray) {
        this.friendsScreen = activityContestInviteFriends;
        this.contacts = jsonArray;
    }

    @Override
    public void onResult(boolean isSuccess, String responseString) {
        if (isSuccess) {
            friendsScreen.appController.hideLoader();
            PojoCommonNew pojoCommonNew = new Gson().fromJson(responseString, PojoCommonNew.class);
            // A null parse or a false flag falls through to the else branch. There the server's
            // error message is shown when present, and the generic error otherwise.
            if (pojoCommonNew != null && pojoCommonNew.isResultFlag()) {
                friendsScreen.showInviteSuccessDialog(pojoCommonNew.getSuccessMessage());
            } else {
                if (pojoCommonNew != null && !TextUtils.isEmpty(pojoCommonNew.getErrorMessage())) {
                    friendsScreen.showQuitChallengeDialog(pojoCommonNew.getErrorMessage());
                } else {
                    friendsScreen.showErrorMessage();
                }
            }
        } else {
            // responseString must be non-null here, because equals is called on it.
            if (responseString.equals(ContestConstants.unauthorizedCode)) {
                friendsScreen.appController.hideLoader();
                friendsScreen.appController.validateSecurityHash();
                friendsScreen.appController.setListener(new InviteFriendsRetryListener(this));
            } else {
                // The loader is hidden on this path too, so neither failure branch leaves it on
                // screen.
                friendsScreen.appController.hideLoader();
                friendsScreen.showErrorMessage();
            }
        }
    }
}
