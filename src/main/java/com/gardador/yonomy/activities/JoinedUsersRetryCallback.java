package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class JoinedUsersRetryCallback implements AppController.ResultListener{
    final ContestJoinUsersCallback2 owner;


    JoinedUsersRetryCallback(ContestJoinUsersCallback2 owner) {
        this.owner = owner;
    }


    @Override
    public void onResult() {
        // Calls loadEntries again with the owner's page once the app controller reports a
        // result.
        owner.owner.loadEntries(owner.page);
    }


}
