/*
 * Calls loadDashboard on the fragment of the wrapped DashboardErrorHandler when the controller
 * reports a result, so the dashboard request is sent again.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReloadCallback3 implements AppController.ResultListener {
    ReloadCallback3(DashboardErrorHandler callback){
        this.callback = callback;
    }
    @Override
    public void onResult() {
        callback.fragment.loadDashboard();
    }

    final DashboardErrorHandler callback;
}
