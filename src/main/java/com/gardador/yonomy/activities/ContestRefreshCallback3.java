/*
 * When the controller reports its result, reloads joined users on the owning callback's activity
 * at that callback's page index, so the same page is requested again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback3 implements AppController.ResultListener {
    final ContestJoinUsersCallback owner;

    ContestRefreshCallback3(ContestJoinUsersCallback inviteFriendsContestJoinUsersCallback){
        owner=inviteFriendsContestJoinUsersCallback;
    }
    @Override
    public void onResult() {
        owner.details.fetchJoinedUsers(owner.pageIndex);
    }
}
