/*
 * Result listener handed to AppController; when called, it reloads pending connections through the
 * activity held by the wrapped connection callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConnectionRetryCallback2 implements AppController.ResultListener {
    private final ConnectionCallback callback;

    ConnectionRetryCallback2(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activityConnection.loadPendingConnections();
    }
}
