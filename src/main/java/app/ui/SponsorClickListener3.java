/*
 * Handles a sponsor image tap in SponsorAdapter3. It logs the click with the name and id of the
 * sponsor at the bound position, then asks for that sponsor's dialog, so the event is always
 * logged before the dialog is requested.
 */
package app.ui;

import android.view.View;


class SponsorClickListener3 implements View.OnClickListener {
    final SponsorAdapter3 owner;
    final int position;

    SponsorClickListener3(SponsorAdapter3 sponsorAdapter, int position) {
        this.owner = sponsorAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.logSponsorClick(this.owner.sponsors.get(this.position).getSponsorName(), this.owner.sponsors.get(this.position).getSponsorID());
        this.owner.showSponsorDialog(this.position);
    }
}
