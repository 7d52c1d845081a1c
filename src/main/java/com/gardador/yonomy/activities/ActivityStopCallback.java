/*
 * AppController result listener that refetches the filtered cards by calling fetchFilteredCards on
 * the outer callback's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityStopCallback implements AppController.ResultListener {
    final LearnItCardResponseCallback outer;

    ActivityStopCallback(LearnItCardResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult() {
        outer.activity.fetchFilteredCards();
    }
}
