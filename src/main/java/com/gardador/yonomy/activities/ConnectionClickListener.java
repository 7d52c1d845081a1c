package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Ignore button of a pending request row: cancels the request for connectionID; the row view goes
 * with it so that the reply can drop it.
 */
class ConnectionClickListener implements View.OnClickListener {
    final ActivityConnection connection;
    final String connectionID;
    final View view;

    ConnectionClickListener(ActivityConnection connection, String connectionID, View view) {
        this.connection = connection;
        this.connectionID = connectionID;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        connection.cancelRequest(connectionID, view);
    }
}
