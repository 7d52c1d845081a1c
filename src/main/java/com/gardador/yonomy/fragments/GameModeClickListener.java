/*
 * Advances to the next question when the continue button is clicked, but only while the host
 * ActivityGameMode has no request pending, so a click cannot move on in the middle of a request.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.activities.ActivityGameMode;

class GameModeClickListener implements View.OnClickListener {
    GameModeClickListener(TextMatchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (v == fragment.continueLearningButton) {

            // The cast assumes the fragment is hosted by ActivityGameMode.
            if (!((ActivityGameMode)fragment.getActivity()).isRequestPending) {

                fragment.nextQuestion();
            }
        }
    }
    final TextMatchFragment fragment;
}
