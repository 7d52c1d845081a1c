/*
 * Retry hook for ConnectionResponseCallback2. When AppController reports its result, it calls
 * fetchSentRequests again on that callback's connection activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallback4 implements AppController.ResultListener {

    final ConnectionResponseCallback2 parent;

    RefreshCallback4(ConnectionResponseCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.connection.fetchSentRequests();
    }
}
