/*
 * Routes clicks on the green yupee screen by checking which of the fragment's view fields is the
 * clicked view. The learning-cards and bonus rows open screens, and the learned row or arrow
 * toggles details; any other view is ignored.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class ViewClickDispatcher implements View.OnClickListener {
    final GreenYupeeFragment fragment;
    ViewClickDispatcher(GreenYupeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == fragment.onLearningCardsLayout) {
            fragment.openLearnedOnLearningCards();
        } else if (v == fragment.bonusYupeesLayout) {
            fragment.openBonusYupeeTransactions();
        } else if (v == fragment.learnedRow || v == fragment.arrowImage) {
            fragment.toggleDetails();
        }
    }
}
