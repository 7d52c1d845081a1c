/*
 * Forwards any click, whatever view was clicked, to the contribution fragment's
 * loadAreaOfContributionIfOnline method.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class ContributionClickListener implements View.OnClickListener {

    final FragmentYtaxContribution fragment;

    ContributionClickListener(FragmentYtaxContribution contribution) {
        this.fragment = contribution;
    }

    @Override
    public void onClick(View view) {
        fragment.loadAreaOfContributionIfOnline();
    }
}
