/*
 * When the app controller reports a result, reloads the channels on the page held by the parent
 * ChannelsCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReconnectCallback implements AppController.ResultListener {
    final ChannelsCallback parent;

    ReconnectCallback(ChannelsCallback channelsCallback) {
        parent = channelsCallback;
    }

    @Override
    public void onResult() {
        parent.page.loadChannels();
    }
}
