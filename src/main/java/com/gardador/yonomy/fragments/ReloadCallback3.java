package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReloadCallback3 implements AppController.ResultListener {
    ReloadCallback3(DashboardErrorHandler callback){
        c = callback;
    }
    /**
     * Reloads the dashboard. DashboardErrorHandler registers this listener after an unauthorized
     * response.
     */
    @Override
    public void onResult() {
        c.f.loadDashboard();
    }

    final DashboardErrorHandler c;
}
