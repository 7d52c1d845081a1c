/*
 * A click listener whose onClick does nothing; it only keeps a reference to the adapter it was
 * made for.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final WinnerRowAdapter adapter;

    EmptyClickListener(WinnerRowAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
