/*
 * Retry target for PostQueryResultCallback: onResult calls postQuery on that handler's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SessionRetryCallback implements AppController.ResultListener {
    final PostQueryResultCallback handler;

    SessionRetryCallback(PostQueryResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        handler.activity.postQuery();
    }
}
