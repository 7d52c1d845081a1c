package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears that the card selection changed (text_selected_cards) and reloads the cards, so both
 * selection tabs show the same choice.
 */
class SelectionReceiver extends BroadcastReceiver {
    final InitialSelectionFragment fragment;

    SelectionReceiver(InitialSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadCards();
    }
}
