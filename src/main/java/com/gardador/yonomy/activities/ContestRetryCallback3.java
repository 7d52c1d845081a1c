package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Asks again for the result channels once the security hash has been renewed after an
 * unauthorized reply.
 */
class ContestRetryCallback3 implements AppController.ResultListener {

    final GenericResultCallback owner;

    ContestRetryCallback3(GenericResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.fetchChannels();
    }
}
