/*
 * Handles a tap on a SponsorAdapter4 logo. It logs the click with the sponsor's name and id first,
 * then asks the adapter to show its redirect dialog for the same position.
 */
package app.ui;

import android.view.View;

class SponsorClickListener4 implements View.OnClickListener {
  final SponsorAdapter4 owner;
  final int position;

  SponsorClickListener4(SponsorAdapter4 owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public void onClick(View v) {
    owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(),
        owner.sponsors.get(position).getSponsorID());
    owner.showRedirectDialog(position);
  }
}
