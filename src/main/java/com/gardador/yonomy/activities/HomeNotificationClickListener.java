/*
 * Debounced click listener built on ButterKnife's DebouncingOnClickListener; each tap that the
 * debouncing lets through calls the home page's Notification method.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeNotificationClickListener extends DebouncingOnClickListener {
    final ActivityHomePage page;

    HomeNotificationClickListener(ActivityHomePage activity) {
        this.page = activity;
    }

    @Override
    public void doClick(View v) {
        this.page.Notification();
    }
}
