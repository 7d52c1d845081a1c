/*
 * On tap, closes the home page's navigation drawer from the start edge, then opens the tutorials
 * screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

class TutorialsClickListener implements View.OnClickListener {

    final ActivityHomePage activity;

    TutorialsClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(activity, ActivityTutorials.class));
    }
}
