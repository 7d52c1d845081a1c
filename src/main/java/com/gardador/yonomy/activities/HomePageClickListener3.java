package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

/**
 * Drawer "app update" row: closes the drawer and asks the update manager whether an update is
 * available (the answer arrives in the page's onSuccess).
 */
class HomePageClickListener3 implements View.OnClickListener {
    final ActivityHomePage page;

    HomePageClickListener3(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.drawerLayout.closeDrawer(Gravity.START);
        page.initContestClient();
    }
}
