/*
 * When AppController reports a result, reloads the rupee details through the fragment held by the
 * given response callback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReconnectCallback implements AppController.ResultListener {
    final RupeeDetailsResponseCallback owner;

    ReconnectCallback(RupeeDetailsResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.loadRupeeDetails();
    }
}
