/*
 * When the controller reports its result, requests the yupee transaction again on the activity
 * held by the owning TransactionResponseCallback2.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback2 implements AppController.ResultListener {
    final TransactionResponseCallback2 owner;

    ResumeCallback2(TransactionResponseCallback2 inviteFriendsCloseClickListener){
        owner = inviteFriendsCloseClickListener;
    }

    @Override
    public void onResult() {
        owner.transaction.requestYupeeTransaction();
    }
}
