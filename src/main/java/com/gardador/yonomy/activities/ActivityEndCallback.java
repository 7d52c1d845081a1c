/*
 * AppController result listener that reruns fetchRupeesAndYupeesToJoin on the details screen
 * reached through the outer contest-details callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityEndCallback implements AppController.ResultListener {
    final ContestDetailsResponseCallback outer;

    ActivityEndCallback(ContestDetailsResponseCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.details.fetchRupeesAndYupeesToJoin();
    }
}
