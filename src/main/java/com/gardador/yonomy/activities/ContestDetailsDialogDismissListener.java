/*
 * Click listener that closes the given dialog on the contest details screen; the isShowing check
 * makes a tap on a hidden dialog do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ContestDetailsDialogDismissListener implements View.OnClickListener {

	final ActivityContestDetails activity;
	final Dialog dialog;

	ContestDetailsDialogDismissListener(ActivityContestDetails activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
