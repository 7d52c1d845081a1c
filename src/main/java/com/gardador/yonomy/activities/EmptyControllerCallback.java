/*
 * Implements the app controller's result listener with an empty onResult, so a report back through
 * it starts no further work.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EmptyControllerCallback implements AppController.ResultListener {
    private final ReloadListCallback reloadList;

    EmptyControllerCallback(ReloadListCallback reloadListCallback) {
        reloadList = reloadListCallback;
    }

    public void onResult() {
    }
}
