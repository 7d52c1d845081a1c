package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the winners / rest tabs of my earnings; the tab strip follows the pager by
 * itself, so nothing else is done.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityMyEarning earning;

    PageChangeListener(ActivityMyEarning earning) {
        this.earning = earning;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
