/*
 * Controller listener that restarts the contest on the summary listener's activity when the
 * controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback5 implements AppController.ResultListener {

    final ContestSummaryResponseListener page;

    ReloadCallback5(ContestSummaryResponseListener page) {
        this.page = page;
    }

    @Override
    public void onResult() {
        this.page.activity.startContest();
    }
}
