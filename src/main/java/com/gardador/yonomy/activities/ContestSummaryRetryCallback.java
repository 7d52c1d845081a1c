package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Posts the summary's feedback again once the security hash has been renewed after an
 * unauthorized reply.
 */
class ContestSummaryRetryCallback implements AppController.ResultListener {

    final ContestSummaryResultCallback owner;

    ContestSummaryRetryCallback(ContestSummaryResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.submitFeedback();
    }
}
