package com.gardador.yonomy.activities;

import android.view.View;

class HomePageDecrementClickListener implements View.OnClickListener {

	final ActivityHomePage page;

	HomePageDecrementClickListener(ActivityHomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The count must hold an integer string, so "3" becomes "2". An empty value throws
		// NumberFormatException.
		page.dailyBonusCount = String.valueOf(Integer.parseInt(page.dailyBonusCount) - 1);
		page.firstLaunchPending = false;
		page.collectDailyBonus(page.dailyBonusCount);
	}
}
