/*
 * Handles a tap on the sponsor at a fixed position in a SponsorAdapter: it logs the sponsor's name
 * and ID, then shows the owner's redirect dialog. Each entry is cast to
 * PojoContestDetails.Data.SPONSER, so the list must hold that type.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoContestDetails;

class SponsorClickListener implements View.OnClickListener {

    final SponsorAdapter owner;

    final int position;

    SponsorClickListener(SponsorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.logSponsorClick(((PojoContestDetails.Data.SPONSER) owner.sponsors.get(position)).getSPONSORNAME(),
                ((PojoContestDetails.Data.SPONSER) owner.sponsors.get(position)).getSPONSORID());
        owner.showRedirectDialog(position);
    }
}
