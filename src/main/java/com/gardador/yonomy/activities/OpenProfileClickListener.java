/*
 * Click handler on the home page that opens the user's own profile screen; the home page is not
 * finished, so it stays in the back stack.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class OpenProfileClickListener implements View.OnClickListener {
    final ActivityHomePage page;

    OpenProfileClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.startActivity(new Intent(page, ActivitySelfProfile.class));
    }
}
