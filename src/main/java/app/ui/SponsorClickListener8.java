/*
 * Logs the sponsor name and id at the captured position, then opens the owner's redirect dialog
 * for that same position.
 */
package app.ui;

import android.view.View;

class SponsorClickListener8 implements View.OnClickListener {
    final EncouragedByAdapter owner;
    final int position;

    SponsorClickListener8(EncouragedByAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.logSponsorClick(owner.sponsors.get(position).getSponsorName(), owner.sponsors.get(position).getSponsorID());
        owner.showRedirectDialog(position);
    }
}
