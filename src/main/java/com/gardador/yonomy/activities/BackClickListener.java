/*
 * Sends every click on its view to the bound transaction details activity's own back-press
 * handling.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActivityBonusTransactionDetails activity;

    BackClickListener(ActivityBonusTransactionDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
