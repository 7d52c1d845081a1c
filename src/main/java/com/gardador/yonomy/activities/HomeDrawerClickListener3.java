package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

class HomeDrawerClickListener3 extends Object implements View.OnClickListener {
  final ActivityHomePage holder;

  HomeDrawerClickListener3(ActivityHomePage holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // Close the drawer first, then reuse the earn-rupees tab's own click handling.
    holder.drawerLayout.closeDrawer(Gravity.START);
    holder.earnRupeesTab.performClick();
  }
}
