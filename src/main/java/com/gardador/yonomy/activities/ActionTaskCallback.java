/*
 * Re-runs the channel load on the owner's presenter, passing the owner's refresh flag, when the
 * app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActionTaskCallback implements AppController.ResultListener {
    final YupeeCardsChannelResponseCallback owner;

    ActionTaskCallback(YupeeCardsChannelResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult() {

        owner.presenter.loadChannels(owner.refreshFlag);

    }
}
