/*
 * On a tap on a bid row, marks that bid as selected and asks the adapter to invalidate it. This
 * happens only when the network is up and the bid's ISUNIQUE value is "0", ignoring case; without
 * a network, the app's internet dialog is shown instead.
 */
package app.ui;

import android.view.View;

class UniqueItemClickListener implements View.OnClickListener {
    final MyBidsAdapter adapter;
    final int position;

    UniqueItemClickListener(MyBidsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.app.isNetworkAvailable()) {
            // Any other ISUNIQUE value makes the tap a no-op.
            if (adapter.bids.get(position).getISUNIQUE().equalsIgnoreCase("0")) {
                adapter.selectedBid = adapter.bids.get(position);
                adapter.invalidateBid();
            }
        } else
            adapter.app.showInternetDialog(adapter.activity);
    }
}
