package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContributionRetryListener implements AppController.ResultListener {
    final ContributionResponseCallback host;

    ContributionRetryListener(ContributionResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        // Retries with the same requestName as the original call.
        host.activity.submitQuizResponse(host.quitFlag);
    }
}
