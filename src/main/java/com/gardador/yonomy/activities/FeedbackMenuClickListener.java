/*
 * Menu click handler on the home page. It closes the navigation drawer from its start edge, then
 * opens the feedback card screen using the application context.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

class FeedbackMenuClickListener implements View.OnClickListener {
    private final ActivityHomePage activity;

    FeedbackMenuClickListener(ActivityHomePage activityHomePage) {
        activity = activityHomePage;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivityFeedbackCard.class));
    }
}
