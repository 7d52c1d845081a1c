/*
 * Click listener that moves back to the previous week and collects that week's daily bonus.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageDecrementClickListener implements View.OnClickListener {

	final ActivityHomePage page;

	HomePageDecrementClickListener(ActivityHomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// weekNumber must hold an integer string, for example "5" becomes "4"; an empty string
		// makes parseInt throw.
		page.weekNumber = String.valueOf(Integer.parseInt(page.weekNumber) - 1);
		page.isScratchCardShown = false;
		page.collectDailyBonus(page.weekNumber);
	}
}
