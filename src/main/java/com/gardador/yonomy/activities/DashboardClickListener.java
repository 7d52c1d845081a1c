/*
 * Debounced click handler for the home page: DebouncingOnClickListener drops rapid repeat clicks,
 * and each accepted click calls the activity's Dashboard method.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DashboardClickListener extends DebouncingOnClickListener {
    final ActivityHomePage activity;

    DashboardClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        this.activity.Dashboard();
    }
}
