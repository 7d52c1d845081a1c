/*
 * Result listener that reloads the area of contribution on the owner's contribution fragment once
 * the controller reports a result.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class RefreshCallback implements AppController.ResultListener {

    final YtaxContributionResultHandler owner;

    RefreshCallback(YtaxContributionResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.contribution.loadAreaOfContribution();
    }
}
