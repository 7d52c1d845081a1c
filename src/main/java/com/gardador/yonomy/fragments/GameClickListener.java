/*
 * Any click on the view this listener is attached to calls reportQuestion on the
 * TextMatchFragment, whichever view it is.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class GameClickListener implements View.OnClickListener {
    GameClickListener(TextMatchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

         fragment.reportQuestion();

    }

    final TextMatchFragment fragment;
}
