/*
 * Result listener that reloads a page on its host callback's activity, using the request code
 * stored on that host, once the controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback4 implements AppController.ResultListener {
    final LuckyCharmWinnersCallback host;

    ContestRefreshCallback4(LuckyCharmWinnersCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.loadPage(host.requestCode);
    }
}
