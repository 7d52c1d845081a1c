/*
 * Click handler that dismisses the given dialog only when it is non-null and showing, so a tap
 * with no open dialog does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener6 implements View.OnClickListener {
	final EarnHomePresenter owner;
	final Dialog dialog;
	DialogDismissClickListener6(EarnHomePresenter owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
