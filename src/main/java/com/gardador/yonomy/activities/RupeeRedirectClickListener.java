/*
 * Calls rupeeRedirection on ActivityHomePage when clicked; ButterKnife's debouncing makes quick
 * repeated taps trigger it once.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RupeeRedirectClickListener extends DebouncingOnClickListener {
    final ActivityHomePage page;

    RupeeRedirectClickListener(ActivityHomePage homePage) {
        this.page = homePage;
    }

    @Override
    public void doClick(View v) {
        page.rupeeRedirection();
    }
}
