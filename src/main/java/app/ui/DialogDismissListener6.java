/*
 * Click listener that dismisses the dialog it was built with whenever its view is tapped.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener6 implements View.OnClickListener {
	final BannerPagerAdapter4 owner;
	final Dialog dialog;

	DialogDismissListener6(BannerPagerAdapter4 adapter, Dialog dialog) {
		owner = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
