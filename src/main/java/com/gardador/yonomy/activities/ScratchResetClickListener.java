package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

/**
 * Drawer "scratch" row: closes the drawer and shows the scratch card, whose claim button
 * ScratchProgressListener enables once enough of it is scratched.
 */
class ScratchResetClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    ScratchResetClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.drawerLayout.closeDrawer(Gravity.START);
        page.scratchLayoutView.setRevealListener(new ScratchProgressListener(this));
        page.scratchFrame.setVisibility(View.VISIBLE);
    }
}
