/*
 * Controller result listener that asks the invite-friends deal screen, reached through its parent
 * callback, to fetch the friend list again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class DealRefreshCallback implements AppController.ResultListener {

    final InviteFriendsResponseCallback parent;

    DealRefreshCallback(InviteFriendsResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.deal.fetchFriendList();
    }
}
