/*
 * Drawer item click for the home page that first closes the start drawer. Logged-in guest users
 * then get a coming-soon dialog, and everyone else opens the rewards screen with redirection value
 * 3.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.gardador.yonomy.R;

class HomeDrawerClickListener implements View.OnClickListener {
    final ActivityHomePage activity;

    HomeDrawerClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        // Both the logged-in status and the guest type must match the string resources; a
        // logged-out guest or a logged-in non-guest goes to rewards.
        if (activity.session.getLoggedInStatus().equals(activity.getString(R.string.yes)) && activity.session.getUserType().equals(activity.getString(R.string.guest_type_guest))) {
            activity.showComingSoonDialog();
        } else {
            activity.startActivity(new Intent(activity, ActivityMyRewards.class).putExtra(activity.getResources().getString(R.string.bundle_redirection), 3));
        }
    }
}
