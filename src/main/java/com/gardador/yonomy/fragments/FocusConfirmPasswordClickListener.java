/*
 * Debounced click listener that moves input focus to the confirm-password field of a
 * FragmentStepThree_OneEnablerDetails instance; the clicked view itself is ignored.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FocusConfirmPasswordClickListener extends DebouncingOnClickListener {
    final FragmentStepThree_OneEnablerDetails fragment;

    FocusConfirmPasswordClickListener(FragmentStepThree_OneEnablerDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.requestFocusEdtConfirmPassword();
    }
}
