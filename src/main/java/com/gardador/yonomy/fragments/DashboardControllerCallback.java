/*
 * Calls loadRanking on the fragment of the wrapped DashboardMessageHandler to reload the ranking;
 * that handler registers this listener after an unauthorized leaderboard reply.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class DashboardControllerCallback implements AppController.ResultListener {
    DashboardControllerCallback(DashboardMessageHandler callback){
        this.callback = callback;
    }
    @Override
    public void onResult() {
        callback.fragment.loadRanking();
    }

    final DashboardMessageHandler callback;
}
