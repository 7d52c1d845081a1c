/*
 * Tapping the sponsor at a fixed adapter position first logs the click with that sponsor's name
 * and id, then opens the redirect dialog for the same position.
 */
package app.ui;

import android.view.View;


class SponsorClickListener6 implements View.OnClickListener {
    final SponsorAdapter6 owner;
    final int position;

    SponsorClickListener6(SponsorAdapter6 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(), owner.sponsors.get(position).getSponsorID());
        owner.showSponsorRedirectDialog(position);
    }
}
