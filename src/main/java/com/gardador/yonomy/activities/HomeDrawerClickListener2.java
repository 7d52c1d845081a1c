/*
 * On click, closes the home page's navigation drawer from the start edge and then opens the
 * profile or login through the home page.
 */
package com.gardador.yonomy.activities;

import android.view.Gravity;
import android.view.View;

class HomeDrawerClickListener2 implements View.OnClickListener {


    @Override
    public void onClick(View view) {
        homePage.drawerLayout.closeDrawer(Gravity.START);
        homePage.openProfileOrLogin();
    }

    HomeDrawerClickListener2(ActivityHomePage activity) {
        homePage = activity;
    }

    final ActivityHomePage homePage;
}
