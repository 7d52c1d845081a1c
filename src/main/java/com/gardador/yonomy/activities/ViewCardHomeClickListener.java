/*
 * Returns to the home page from the card details view. NEW_TASK together with CLEAR_TASK clears
 * the existing task, so the home page starts as its root, and this activity is finished.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class ViewCardHomeClickListener implements View.OnClickListener {
    final ActivityViewCardDetails activity;

    ViewCardHomeClickListener(ActivityViewCardDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, ActivityHomePage.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        this.activity.finish();
    }
}
