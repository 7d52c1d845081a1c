package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "redeem" row: closes the drawer and opens the promo code screen.
 */
class OpenPromoCodeListener implements View.OnClickListener {
    final ActivityHomePage page;

    OpenPromoCodeListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.drawerLayout.closeDrawer(Gravity.START);
        page.startActivity(new Intent(page, ActivityPromoCode.class));
    }
}
