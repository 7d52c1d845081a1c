/*
 * Sends contest invitations for the friends checked in ActivityContestInviteFriends. Each selected
 * friend id is parsed to a long and added to a JSON array. An invite event is then logged and
 * sendInvitations receives the array. With nothing checked, a snackbar asks for a selection.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.JsonArray;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;
import com.gardador.yonomy.utils.AppUtils;

import java.util.List;

class InviteFriendsClickListener3 implements View.OnClickListener {

    final ActivityContestInviteFriends friends;

    InviteFriendsClickListener3(ActivityContestInviteFriends friends) {
        this.friends = friends;
    }

    @Override
    public void onClick(View view) {
        // Until the friends adapter exists, the click does nothing.
        if (friends.friendsAdapter != null) {
            List<PojoContestInviteFrndList.Friend> selectedList = friends.friendsAdapter.getCheckedFriends();
            if (selectedList.size() > 0) {
                JsonArray selectedUsers = new JsonArray();
                for (PojoContestInviteFrndList.Friend f : selectedList) {
                    // An id such as "12" adds 12 to the array. An id that is not a valid long
                    // throws NumberFormatException and stops the whole send.
                    selectedUsers.add(Long.parseLong(f.getFRIENDID()));
                }

                ActivityContestInviteFriends.logInviteEvent(friends, "Invite Friend to Contest", friends.clickFrom, "Yonomy Friend");
                friends.sendInvitations(selectedUsers);
            } else {
                AppUtils.showSnackbar(friends.relativeLayout, "Please select at least one friend");
            }

        }
    }
}
