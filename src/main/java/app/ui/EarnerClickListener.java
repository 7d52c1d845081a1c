/*
 * Handles a tap on an earnings row. With the network up, it opens a search for that row's user
 * unless the row is the signed-in user. Without network it shows the internet dialog instead.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoUserEarning;

class EarnerClickListener implements View.OnClickListener {
	final MyEarningsAdapter owner;
	final PojoUserEarning.REST rest;
	final int position;

	EarnerClickListener(MyEarningsAdapter adapter, PojoUserEarning.REST rest, int position) {
		owner = adapter;
		this.rest = rest;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.appController.isNetworkAvailable()) {
			if (!owner.sessionPrefs.getUserIdNew().equals(rest.getUSERID()))
				owner.appController.searchUser(owner.activity, owner.earnings.get(position).getUSERID(), false);
		} else
			owner.appController.showInternetDialog(owner.activity);
	}
}
