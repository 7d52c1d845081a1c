/*
 * One-shot global layout listener: on its first layout callback it unregisters itself from
 * optionOnePollDummy's view tree observer and does nothing more.
 */
package com.gardador.yonomy.fragments;

import android.view.ViewTreeObserver;

class RemoveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TriviaFragment fragment;

    RemoveLayoutListener(TriviaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.optionOnePollDummy.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
