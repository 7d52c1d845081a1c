package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the landing page's area and my-contest tabs; the tab strips follow their
 * pagers by themselves, so nothing else is done.
 */
class ContestPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityEarnRupeeLandingHomePage page;

    ContestPageChangeListener(ActivityEarnRupeeLandingHomePage page) {
        this.page = page;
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
