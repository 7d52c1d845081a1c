/*
 * Click handler that closes the home page's start-side drawer, marks the scratch card as no longer
 * shown and collects the daily bonus for the stored scratch card id.
 */
package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

class DrawerCloseClickListener2 implements View.OnClickListener {
    final ActivityHomePage page;

    DrawerCloseClickListener2(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.drawerLayout.closeDrawer(Gravity.START);
        page.isScratchCardShown = false;
        page.collectDailyBonus(page.scratchCardId);
    }
}
