package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the logout request of the owning callback's home page again once the app reports a result.
 */
class ActivityRefreshCallback implements AppController.ResultListener {

    final HomePageLoginCallback page;

    ActivityRefreshCallback(HomePageLoginCallback page) {
        this.page = page;
    }

    @Override
    public void onResult() {
        page.homePage.logout();
    }
}
