/*
 * Row click listener with an empty body; TopEarnersAdapter attaches it to every row's root view.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final TopEarnersAdapter adapter;
    NoOpClickListener2(TopEarnersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //left blank
    }
}
