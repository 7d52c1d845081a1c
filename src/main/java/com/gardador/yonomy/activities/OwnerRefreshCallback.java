/*
 * Fetches rupees and yupees on the owner's owner once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class OwnerRefreshCallback implements AppController.ResultListener {
    final MyContestGenericWalletCallback owner;

    OwnerRefreshCallback(MyContestGenericWalletCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.fetchRupeesAndYupees();
    }
}
