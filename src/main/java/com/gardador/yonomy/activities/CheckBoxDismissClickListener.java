/*
 * Click listener that closes the home page's update dialog and, if the box is ticked at that
 * moment, turns off the session's show-dialog flag.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxDismissClickListener implements View.OnClickListener {

	final ActivityHomePage page;
	final CheckBox checkBox;

	CheckBoxDismissClickListener(ActivityHomePage page, CheckBox checkBox) {
		this.page = page;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		if (checkBox.isChecked()) {
			page.session.setShowDialog(false);
		}
		page.updateDialog.dismiss();
	}
}
