/*
 * Forwards a debounced click to the home page's bronze Yupees transaction; ButterKnife's base
 * class filters rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BronzeYupeesClickListener extends DebouncingOnClickListener {
    final ActivityHomePage page;

    BronzeYupeesClickListener(ActivityHomePage activityHomePage) {
        this.page = activityHomePage;
    }

    @Override
    public void doClick(View v) {
        this.page.bronzeYupeesTransaction();
    }
}
