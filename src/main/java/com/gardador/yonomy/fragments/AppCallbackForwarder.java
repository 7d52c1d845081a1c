/*
 * Forwards the app controller's result callback to the lucky charge fragment, which then reloads
 * its booked charms.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class AppCallbackForwarder implements AppController.ResultListener {
    final MyLuckyChargeFragment fragment;
    AppCallbackForwarder(MyLuckyChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult() {
        fragment.loadBookedCharms();
    }
}
