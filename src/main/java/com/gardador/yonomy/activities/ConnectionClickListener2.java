package com.gardador.yonomy.activities;

import android.view.View;

class ConnectionClickListener2 implements View.OnClickListener {

    final ActivityConnection connection;
    final View view;
    final String connectionId;

    ConnectionClickListener2(ActivityConnection connection, String connectionId, View view) {
        this.connection = connection;
        this.connectionId = connectionId;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Passes the connection id and view captured at construction, not the clicked view v.
        connection.acceptRequest(connectionId, view);
    }
}
