/*
 * Handles the friend-list response for the contest invite screen. On success it hides the loader
 * and parses the response with Gson into the activity's friendList field. It shows the friends
 * when the result flag is set, and the empty view otherwise. An unauthorized code revalidates the
 * security hash and sets a retry listener wrapping this callback. Any other failure hides the
 * loader and shows the empty view.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;
import com.gardador.yonomy.utils.PostApiRequest;

class InviteFriendsCallback implements PostApiRequest.ResponseCallback {

    final ActivityContestInviteFriends activityContestInviteFriends;

    InviteFriendsCallback(ActivityContestInviteFriends activityContestInviteFriends) {
        this.activityContestInviteFriends = activityContestInviteFriends;
    }

    @Override
    public void onResult(boolean success, String response) {

        if (success) {
            activityContestInviteFriends.appController.hideLoader();
            activityContestInviteFriends.friendList = new Gson().fromJson(response, PojoContestInviteFrndList.class);
            if (activityContestInviteFriends.friendList != null && activityContestInviteFriends.friendList.isResultFlag()) {
                try {
                    // Any exception while showing the list is caught and only logged, leaving the
                    // screen as it was.
                    activityContestInviteFriends.showFriends(activityContestInviteFriends.friendList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activityContestInviteFriends.showEmptyView();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activityContestInviteFriends.appController.hideLoader();
                activityContestInviteFriends.appController.validateSecurityHash();
                activityContestInviteFriends.appController.setListener(new InviteFriendsRetryCallback(this));
            } else {
                activityContestInviteFriends.appController.hideLoader();
                activityContestInviteFriends.showEmptyView();
            }
        }
    }
}
