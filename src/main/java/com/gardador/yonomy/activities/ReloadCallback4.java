package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry listener for deal details; it calls fetchStates again on the activity held by
 * DealDetailsResultCallback.
 */
class ReloadCallback4 implements ResultListener {
    final DealDetailsResultCallback holder;

    ReloadCallback4(DealDetailsResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.fetchStates();
    }
}
