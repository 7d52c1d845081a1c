package com.gardador.yonomy.fragments;

import android.view.View;

class GameClickListener implements View.OnClickListener {
    GameClickListener(TextMatchFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {

         // Every click calls reportQuestion on the fragment, with no guard.
         f.reportQuestion();

    }

    final TextMatchFragment f;
}
