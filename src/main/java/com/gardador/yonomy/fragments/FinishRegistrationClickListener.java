/*
 * Debounced click handler that calls finishRegistration on the fragment; DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FinishRegistrationClickListener extends DebouncingOnClickListener {
    final FragmentStepThree_OneEnablerDetails fragment;
    FinishRegistrationClickListener(FragmentStepThree_OneEnablerDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.finishRegistration();
    }
}
