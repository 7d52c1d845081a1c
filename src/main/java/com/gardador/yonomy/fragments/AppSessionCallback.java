/*
 * Reloads rewards when the app controller reports a result, by calling loadRewards on the fragment
 * reached through the handler it was built with.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class AppSessionCallback implements AppController.ResultListener {

    final LeaderboardRewardsResponseHandler host;

    AppSessionCallback(LeaderboardRewardsResponseHandler host) {
        this.host = host;
    }


    @Override
    public void onResult() {
        host.fragment.loadRewards();
    }

}
