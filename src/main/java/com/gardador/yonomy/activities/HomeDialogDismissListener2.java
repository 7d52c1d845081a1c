/*
 * Click handler that closes the home page's dialog and then runs the camera and storage permission
 * check.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomeDialogDismissListener2 implements View.OnClickListener {
	final ActivityHomePage page;
	HomeDialogDismissListener2(ActivityHomePage page) {
		this.page = page;
	}
	@Override
	public void onClick(View view) {
		page.dialog.dismiss();
		page.checkCameraAndStoragePermission();
	}
}
