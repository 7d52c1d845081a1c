/*
 * Click listener that clears the week number and hides the daily bonus frame, then reruns the
 * first-launch check if a scratch card was shown.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageClearClickListener implements View.OnClickListener {

	final ActivityHomePage page;

	HomePageClearClickListener(ActivityHomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.weekNumber = "";
		page.dailyBonusFrame.setVisibility(View.GONE);
		if (page.isScratchCardShown) {
			page.checkFirstLaunch();
		}
	}
}
