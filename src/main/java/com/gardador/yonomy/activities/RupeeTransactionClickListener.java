/*
 * Debounced click handler on the home page that starts the rupee transaction; the base class
 * ignores rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class RupeeTransactionClickListener extends DebouncingOnClickListener {

    final ActivityHomePage page;

    RupeeTransactionClickListener(ActivityHomePage page){
        this.page = page;
    }

    @Override
    public void doClick(View view) {
        page.rupeeTransaction();
    }
}
