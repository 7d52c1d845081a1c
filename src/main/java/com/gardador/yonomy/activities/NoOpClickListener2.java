/*
 * Click listener for the past deal adapter whose onClick has no effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

 class NoOpClickListener2 implements View.OnClickListener {

    final PastDealAdapter holder;

    NoOpClickListener2(PastDealAdapter holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
