package app.ui;

import android.view.View;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

/**
 * Opens a user search for the given id only while online. Tapping one's own id does nothing.
 */
class SponsorActionListener implements View.OnClickListener {
    final SentRequestsAdapter owner;
    final String connectionId;

    SponsorActionListener(SentRequestsAdapter sentRequestsAdapter, String connectionId) {
        this.owner = sentRequestsAdapter;
        this.connectionId = connectionId;
    }

    @Override
    public void onClick(View v) {
        if (((AppController) this.owner.activity.getApplicationContext()).isNetworkAvailable()) {
            // Compares against the signed-in user's id so that one's own entry opens nothing.
            if (!this.owner.preferences.getUserIdNew().equals(this.connectionId)) {
                ((AppController) this.owner.activity.getApplicationContext()).searchUser(this.owner.activity, this.connectionId, false);
            }
        } else {
            NoInternetToast.show(this.owner.activity);
        }
    }
}
