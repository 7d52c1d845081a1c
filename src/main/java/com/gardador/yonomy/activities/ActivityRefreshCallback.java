package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Refreshes the home page held by the owning login callback once the app reports a result.
 */
class ActivityRefreshCallback implements AppController.ResultListener {

    final HomePageLoginCallback page;

    ActivityRefreshCallback(HomePageLoginCallback page) {
        this.page = page;
    }

    @Override
    public void onResult() {
        page.page.refreshHomePage();
    }
}
