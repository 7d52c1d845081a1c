package app.ui;

import android.view.View;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

/**
 * Opens a user search for the given id only while online. Tapping one's own id does nothing.
 */
class SponsorActionListener implements View.OnClickListener {
    final SentRequestsAdapter owner;
    final String sponsorId;

    SponsorActionListener(SentRequestsAdapter sentRequestsAdapter, String str) {
        this.owner = sentRequestsAdapter;
        this.sponsorId = str;
    }

    @Override
    public void onClick(View v) {
        if (((AppController) this.owner.activity.getApplicationContext()).isNetworkAvailable()) {
            // Compares against the signed-in user's id so that one's own entry opens nothing.
            if (!this.owner.preferences.getUserIdNew().equals(this.sponsorId)) {
                ((AppController) this.owner.activity.getApplicationContext()).searchUser(this.owner.activity, this.sponsorId, false);
            }
        } else {
            NoInternetToast.show(this.owner.activity);
        }
    }
}
