/*
 * Handles a tap on the row at position in ActiveConnectionAdapter. When offline it shows the
 * internet dialog. Otherwise it opens a user search for that connection's user id, but ignores the
 * tap when the id is the signed-in user's own.
 */
package app.ui;

import android.view.View;


class ConnectionClickListener implements View.OnClickListener {
    final ActiveConnectionAdapter owner;
    final int position;

    ConnectionClickListener(ActiveConnectionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.appController.isNetworkAvailable()) {
            if (!this.owner.userSession.getUserIdNew().equals(this.owner.connections.get(this.position).getUserID())) {
                this.owner.appController.searchUser(this.owner.activity, this.owner.connections.get(this.position).getUserID(), true);
            }
        } else {
           this.owner.appController.showInternetDialog(this.owner.activity);
        }

    }
}
