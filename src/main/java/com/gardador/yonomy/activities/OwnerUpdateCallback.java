/*
 * Reloads the templates on the owner's owner once the app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class OwnerUpdateCallback implements AppController.ResultListener {
    final MyContestUpcomingTemplatesCallback owner;

    OwnerUpdateCallback(MyContestUpcomingTemplatesCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loadTemplates();
    }
}
