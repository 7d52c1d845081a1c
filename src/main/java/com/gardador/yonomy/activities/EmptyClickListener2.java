/*
 * Click listener for the active deal list whose click does nothing, so a click on its view has no
 * effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {

    final ActiveDealListAdapter holder;

    EmptyClickListener2(ActiveDealListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
