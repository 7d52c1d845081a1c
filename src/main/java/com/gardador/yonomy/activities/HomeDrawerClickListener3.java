package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

/**
 * Drawer item click that closes the start-side drawer and then acts as a tap on the earn-rupees
 * tab.
 */
class HomeDrawerClickListener3 extends Object implements View.OnClickListener {
  final ActivityHomePage homePage;

  HomeDrawerClickListener3(ActivityHomePage homePage) {
    this.homePage = homePage;
  }

  @Override
  public void onClick(View v) {
    homePage.drawerLayout.closeDrawer(Gravity.START);
    // performClick runs that tab's own click listener.
    homePage.earnRupeesTab.performClick();
  }
}
