/*
 * On click, logs the user out by calling the home page's loggedInLogout.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    HomePageClickListener(ActivityHomePage activityHomePage){
        page = activityHomePage;
    }

    @Override
    public void onClick(View view) {
        page.loggedInLogout();
    }
}
