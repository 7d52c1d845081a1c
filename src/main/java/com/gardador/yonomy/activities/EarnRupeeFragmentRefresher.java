/*
 * Runnable that retries loading in the contest-cards fragment the pager currently shows. The cast
 * requires the fragment at that position to be of that type.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.fragments.ContestCardsFragment;

class EarnRupeeFragmentRefresher implements Runnable {
    final ActivityEarnRupeeHomePage page;

    EarnRupeeFragmentRefresher(ActivityEarnRupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        ((ContestCardsFragment) page.areaPagerAdapter.getFragment(page.contestViewPager.getCurrentItem())).retryLoad();
    }
}
