/*
 * Click handler on the home page that logs a friends-tap analytics event and then reloads the
 * page.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageClickListener5 implements View.OnClickListener {
    final ActivityHomePage owner;

    HomePageClickListener5(ActivityHomePage activity) {
        owner=activity;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the reload starts.
        owner.logFriendsTapEvent();
        owner.reload();
    }
}
