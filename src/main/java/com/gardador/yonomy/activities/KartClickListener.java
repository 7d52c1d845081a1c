/*
 * Debounced click handler for the home page: DebouncingOnClickListener drops rapid repeat clicks,
 * and each accepted click calls yKart.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class KartClickListener extends DebouncingOnClickListener {
    final ActivityHomePage activity;

    KartClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        this.activity.yKart();
    }
}
