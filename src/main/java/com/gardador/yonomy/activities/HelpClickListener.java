/*
 * Closes the home page's navigation drawer from the start edge, then opens the help screen as a
 * new activity on top of the home page.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
  final ActivityHomePage page;

  HelpClickListener(ActivityHomePage page) {
    this.page = page;
  }

  @Override
  public void onClick(View v) {
    page.drawerLayout.closeDrawer(Gravity.START);
    page.startActivity(new Intent(page, ActivityHelp.class));
  }
}
