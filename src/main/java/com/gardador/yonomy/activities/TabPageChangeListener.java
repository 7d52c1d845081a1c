package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

/**
 * Page listener of the winners / rest tabs on the bid-and-earn earnings screen. Both pages are
 * built from the one earnings reply and kept alive, so a page change reloads nothing.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ActivityMyEarningBidAndEarn owner;

    TabPageChangeListener(ActivityMyEarningBidAndEarn owner) {
        this.owner = owner;
    }
}
