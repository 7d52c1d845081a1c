/*
 * Click listener that closes the dialog and then finishes the color-count game activity; with the
 * dialog already hidden, the tap does nothing and the activity stays open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener3 implements View.OnClickListener {

	final ActivityGameColorCount activity;
	final Dialog dialog;

	DismissAndFinishClickListener3(ActivityGameColorCount activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
			activity.finish();
		}
	}
}
