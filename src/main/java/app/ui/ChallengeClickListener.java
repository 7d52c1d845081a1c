/*
 * Handles a tap on a sent-request row by asking the adapter to ignore that request. The row's
 * subheader and cancel views are passed along so the adapter can update them. When the application
 * reports no network, the no-internet toast is shown instead.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

class ChallengeClickListener implements View.OnClickListener {
    final SentRequestsAdapter owner;
    final SentRequestsAdapter.SentRequestViewHolder item;
    final String requestId;

    ChallengeClickListener(SentRequestsAdapter sentRequestsAdapter, SentRequestsAdapter.SentRequestViewHolder sentRequestViewHolder, String requestId) {
        this.owner = sentRequestsAdapter;
        this.item = sentRequestViewHolder;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        if (((AppController) this.owner.activity.getApplicationContext()).isNetworkAvailable()) {
            this.owner.ignoreRequest(this.item.subheaderView, this.item.cancelButton, this.requestId);
        } else {
            NoInternetToast.show(this.owner.activity);
        }
    }
}
