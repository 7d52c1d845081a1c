/*
 * On the app controller's result, reloads the learner dashboard held by the response listener this
 * callback wraps.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackQ implements AppController.ResultListener {

    final LearnerDashboardResponseListener holder;

    PendingActionCallbackQ(LearnerDashboardResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.dashboard.loadDashboard();
    }
}
