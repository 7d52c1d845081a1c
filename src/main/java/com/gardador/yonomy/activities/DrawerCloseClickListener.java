/*
 * Closes the home page's navigation drawer from the start edge, which is the left side in
 * left-to-right layouts.
 */
package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final ActivityHomePage activity;

    DrawerCloseClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawerLayout.closeDrawer(Gravity.START);
    }
}
