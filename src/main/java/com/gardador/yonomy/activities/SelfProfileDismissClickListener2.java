/*
 * Dialog button listener on the self-profile screen that only dismisses the dialog, whichever
 * button was pressed.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class SelfProfileDismissClickListener2 implements DialogInterface.OnClickListener {

	final ActivitySelfProfile activity;

	SelfProfileDismissClickListener2(ActivitySelfProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
