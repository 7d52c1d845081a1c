/*
 * Debounced click listener on ActivityHomePage; ButterKnife's base class drops rapid repeat clicks
 * and calls doClick, which runs hideWallerDetails.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HideWalletDetailsClickListener extends DebouncingOnClickListener {
    final ActivityHomePage activity;

    HideWalletDetailsClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.hideWallerDetails();
    }
}
