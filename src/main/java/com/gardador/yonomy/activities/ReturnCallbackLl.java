package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReturnCallbackLl implements AppController.ResultListener {
    final ChallengeResultCallback3 owner;

    ReturnCallbackLl(ChallengeResultCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        // Sends the pouch purchase again with the type kept by the owning callback.
        this.owner.result.purchasePouch(this.owner.message);
    }
}
