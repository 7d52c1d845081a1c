package com.gardador.yonomy.activities;

import android.view.View;

class ConnectionClickListener2 implements View.OnClickListener {

    final ActivityConnection connection;
    final View view;
    final String label;

    ConnectionClickListener2(ActivityConnection connection, String label, View view) {
        this.connection = connection;
        this.label = label;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Passes the label and view captured at construction, not the clicked view v.
        connection.acceptRequest(label, view);
    }
}
