package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Repeats the result handling with the date and type held by the owning callback.
 */
class RetryListener implements AppController.ResultListener {

    final ResultGenericCallback owner;

    RetryListener(ResultGenericCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.generic.fetchContestResults(owner.currentDate, owner.type);
    }
}
