/*
 * Click listener for one SponsorAdapter2 row. It logs the sponsor's name and ID through the
 * adapter, then asks it to show the redirect dialog for the same fixed position.
 */
package app.ui;

import android.view.View;

class SponsorClickListener2 implements View.OnClickListener {
    private final SponsorAdapter2 owner;
    private final int position;

    SponsorClickListener2(SponsorAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(), owner.sponsors.get(position).getSponsorID());
        owner.showRedirectDialog(position);
    }
}
