/*
 * Tap handler for SponsorAdapter7's sponsor at a fixed position. It logs the click with that
 * sponsor's name and id, then asks the adapter to show its redirect dialog for the same position.
 */
package app.ui;

import android.view.View;

class SponsorClickListener7 implements View.OnClickListener {
    final int position;
    final SponsorAdapter7 owner;

    SponsorClickListener7(SponsorAdapter7 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(), owner.sponsors.get(position).getSponsorID());
        owner.showRedirectDialog(position);
    }
}
