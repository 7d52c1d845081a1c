/*
 * Result listener that, once the app controller reports a result, fetches badges again through the
 * activity held by its host callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityRefreshCallback2  implements AppController.ResultListener {

    final HallOfFameCallback2 host;

    ActivityRefreshCallback2(HallOfFameCallback2 host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.fetchBadges();
    }
}
