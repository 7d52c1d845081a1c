/*
 * Debounced click handler that toggles the wallets on the home page; the ButterKnife base class
 * ignores rapid repeat clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeWalletClickListener extends DebouncingOnClickListener {

    final ActivityHomePage activity;

    HomeWalletClickListener(ActivityHomePage activity){

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {

        activity.toggleWallets();
    }
}
