/*
 * Hint button handler for the game fragment. A click on the footer layout spends coins to reveal
 * one hint letter, with uses capped by the activity's powerUpQuantity counter.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.utils.AppUtils;

class GameStartClickListener implements View.OnClickListener {

    final FpioGameFragment fragment;

    GameStartClickListener(FpioGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view == fragment.footerLayout) {
            // Example: a powerUpQuantity of 2 allows one more use and raises it to 3. After that,
            // clicks do nothing as long as coins suffice.
            if (!((ActivityGameMode) fragment.getActivity()).isBusy && fragment.hasEnoughCoins() && ((ActivityGameMode) fragment.getActivity()).powerUpQuantity < 3) {

                ((ActivityGameMode) fragment.getActivity()).powerUpUsed = true;
                ((ActivityGameMode) fragment.getActivity()).powerUpQuantity++;
                ((ActivityGameMode) fragment.getActivity()).deductHintCost();
                fragment.revealHintLetter();

            }
            else if (!fragment.hasEnoughCoins()) {
               AppUtils.showSnackbar(fragment.mainLayout, fragment.getString(R.string.text_not_enough_yupees));
            }

        }
    }
}
