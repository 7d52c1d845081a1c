/*
 * Handles a tap on one sponsor entry: logs the sponsor's name and ID through the owning adapter,
 * then asks it to show the redirect dialog for that position.
 */
package app.ui;

import android.view.View;

class SponsorClickListener5 implements View.OnClickListener {
    final SponsorAdapter5 owner;
    final int position;

    SponsorClickListener5(SponsorAdapter5 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(),owner.sponsors.get(position).getSponsorID());
        owner.showRedirectDialog(position);
    }
}
