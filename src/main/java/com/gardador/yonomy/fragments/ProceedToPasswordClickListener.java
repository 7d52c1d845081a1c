/*
 * Debounced click listener that calls proceedToCreatePassword on its
 * FragmentStepThreeEnablerDetails whenever the bound view is clicked; the view argument is unused.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ProceedToPasswordClickListener extends DebouncingOnClickListener {
    final FragmentStepThreeEnablerDetails fragment;

    ProceedToPasswordClickListener(FragmentStepThreeEnablerDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.proceedToCreatePassword();
    }
}
