/*
 * AppController result listener that, once called back, reloads the page's result dates for the
 * outer listener's contestTypeId.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityCardRefreshCallback implements AppController.ResultListener {
    final EarnRupeeResponseListener2 outer;

    ActivityCardRefreshCallback(EarnRupeeResponseListener2 callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.page.loadResultDates(outer.contestTypeId);
    }
}
