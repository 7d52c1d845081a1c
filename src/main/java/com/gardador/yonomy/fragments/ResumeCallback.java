/*
 * When AppController reports a result, reloads the offers by calling loadOffers on the given
 * MyOffersFragment.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ResumeCallback implements AppController.ResultListener {
    final MyOffersFragment owner;

    ResumeCallback(MyOffersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.loadOffers();
    }
}
