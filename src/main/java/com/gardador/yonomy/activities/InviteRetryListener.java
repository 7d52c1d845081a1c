/*
 * Retry hook for UsersPageResponseHandler: when AppController calls onResult, it reloads joined
 * users for the page number stored on the handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class InviteRetryListener implements AppController.ResultListener{
    final UsersPageResponseHandler owner;
    InviteRetryListener(UsersPageResponseHandler usersPageResponseHandler) {
        this.owner = usersPageResponseHandler;
    }


    @Override
    public void onResult() {
        owner.activity.loadJoinedUsers(owner.page);
    }
}
