/*
 * Click listener that closes the given home page dialog; the isShowing check makes a tap on a
 * hidden dialog do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class HomePageDialogDismissListener implements View.OnClickListener {

	final ActivityHomePage page;
	final Dialog dialog;

	HomePageDialogDismissListener(ActivityHomePage page, Dialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
