package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears broadcast_from_connection (a profile opened from the connections screen changed a
 * connection) and reloads the pending requests.
 */
class ConnectionBroadcastReceiver extends BroadcastReceiver {
    final ActivityConnection connection;

    ConnectionBroadcastReceiver(ActivityConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connection.loadPendingConnections();
    }
}
