/*
 * Click listener that makes the home page run initContestClient on every tap.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    HomeClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.initContestClient();
    }
}
