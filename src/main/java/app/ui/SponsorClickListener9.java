/*
 * Logs a click on the sponsor at the stored index by name and id, then shows the redirect dialog
 * for that same index. The index is fixed when the listener is built, so the sponsor list must
 * still match it.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoNewSelectedCards;

class SponsorClickListener9 implements View.OnClickListener
{
	final int index;
	final SponsorListAdapter owner;

	SponsorClickListener9(SponsorListAdapter owner, int index)
	{
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v)
	{
		owner.logSponsorClick(owner.sponsors.get(index).getSponsorName(), owner.sponsors.get(index).getSponsorID());
		owner.showRedirectDialog(index);
	}
}
