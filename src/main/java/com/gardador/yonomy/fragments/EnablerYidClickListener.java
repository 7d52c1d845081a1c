/*
 * Forwards each click to the fragment's yid method, through ButterKnife's debouncing listener,
 * which drops repeated clicks that arrive before it resets.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EnablerYidClickListener extends DebouncingOnClickListener
{
    final FragmentStepThreeEnablerDetails fragment;

    EnablerYidClickListener(FragmentStepThreeEnablerDetails fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.yid();
    }
}
