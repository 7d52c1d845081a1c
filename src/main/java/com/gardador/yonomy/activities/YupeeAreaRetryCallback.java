package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Loads the areas again once the security hash has been revalidated.
 */
class YupeeAreaRetryCallback implements AppController.ResultListener {
    final YupeeAreaResultCallback owner;

    YupeeAreaRetryCallback(YupeeAreaResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.loadAreas();
    }
}
