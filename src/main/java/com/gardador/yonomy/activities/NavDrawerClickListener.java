/*
 * When the item is tapped, closes the home page navigation drawer from its start edge and then
 * opens the dashboard.
 */
package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

class NavDrawerClickListener implements View.OnClickListener {

    final ActivityHomePage homePage;

    NavDrawerClickListener(ActivityHomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onClick(View v) {
        homePage.drawerLayout.closeDrawer(Gravity.START);
        homePage.openDashboard();
    }
}
