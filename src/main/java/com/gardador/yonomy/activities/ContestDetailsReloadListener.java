/*
 * Callback for the app controller: when it reports a result, it reaches the activity through the
 * held ContestsResponseListener and calls createYupeeTransaction on it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestDetailsReloadListener implements AppController.ResultListener {
    final ContestsResponseListener holder;

    ContestDetailsReloadListener(ContestsResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.activity.createYupeeTransaction();
    }
}
