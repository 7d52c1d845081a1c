/*
 * Invite button handler for ActivityContestInviteFriendsMyDeal. It gathers the friends checked in
 * the activity's adapter, logs an invite event and sends their ids; with no adapter the click does
 * nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.JsonArray;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;
import com.gardador.yonomy.utils.AppUtils;

import java.util.List;

class InviteTextClickListener implements View.OnClickListener {
    final ActivityContestInviteFriendsMyDeal activity;

    InviteTextClickListener(ActivityContestInviteFriendsMyDeal activityContestInviteFriendsMyDeal) {
        this.activity = activityContestInviteFriendsMyDeal;
    }

    @Override
    public void onClick(View v) {

        if (activity.friendsAdapter != null) {
            List<PojoContestInviteFrndList.Friend> friendsList = activity.friendsAdapter.getCheckedFriends();
            // An empty selection only shows a snackbar asking for at least one friend.
            if (friendsList.size() > 0) {
                JsonArray friendsJsonArray = new JsonArray();
                for (PojoContestInviteFrndList.Friend friend : friendsList) {
                    // Ids become numbers, so "12" and "7" give [12,7]; a non-numeric id throws
                    // NumberFormatException and nothing is sent.
                    friendsJsonArray.add(Long.parseLong(friend.getFRIENDID()));
                }
                ActivityContestInviteFriendsMyDeal.logInviteEvent(activity, "Invite Friend to Contest", activity.clickFrom, "Yonomy Friend");
                activity.sendInvitation(friendsJsonArray);
            } else {
                AppUtils.showSnackbar(activity.rootLayout, "Please select at least one friend");
            }
        }
    }
}
