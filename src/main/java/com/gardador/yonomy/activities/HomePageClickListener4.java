/*
 * Click handler that hides the home page's scratch frame and bottom layout, then launches the
 * konfetti effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageClickListener4 implements View.OnClickListener {
	final ActivityHomePage page;
	HomePageClickListener4(ActivityHomePage page) {
		this.page = page;
	}
	@Override
	public void onClick(View view) {
		page.scratchFrame.setVisibility(View.GONE);
		page.bottomLayout.setVisibility(View.GONE);
		page.launchKonfetti();
	}
}
