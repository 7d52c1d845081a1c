package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "friends" row: closes the drawer and opens the connections screen.
 */
class HomeConnectionClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    HomeConnectionClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.drawerLayout.closeDrawer(Gravity.START);
        page.startActivity(new Intent(page, ActivityConnection.class));
    }
}
