/*
 * Debounced click handler on the home page that starts the green yupees transaction; the base
 * class drops rapid repeat taps before doClick runs.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class GreenYupeesClickListener extends DebouncingOnClickListener {

    final ActivityHomePage page;

    GreenYupeesClickListener(ActivityHomePage page){
        this.page = page;
    }

    @Override
    public void doClick(View view) {
        page.greenYupeesTransaction();
    }
}
