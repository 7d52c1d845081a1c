/*
 * Result callback that, when AppController reports a result, reloads the learner list on its
 * owner's fragment.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReloadCallback2 implements AppController.ResultListener {
    final DashboardResponseHandler owner;

    ReloadCallback2(DashboardResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.fragment.loadLearnerList();
    }
}
