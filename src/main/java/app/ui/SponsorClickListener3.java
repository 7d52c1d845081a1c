package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestPastCards;

/**
 * Logs the sponsor tap with the sponsor's name and id, then opens the sponsor dialog for the same
 * position.
 */
class SponsorClickListener3 implements View.OnClickListener {
    final SponsorAdapter3 owner;
    final int position;

    SponsorClickListener3(SponsorAdapter3 sponsorAdapter, int i) {
        this.owner = sponsorAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.owner.logSponsorClick(((PojoMyContestPastCards.Card.Sponsor) this.owner.sponsors.get(this.position)).getSponsorName(), ((PojoMyContestPastCards.Card.Sponsor) this.owner.sponsors.get(this.position)).getSponsorID());
        this.owner.showSponsorDialog(this.position);
    }
}
