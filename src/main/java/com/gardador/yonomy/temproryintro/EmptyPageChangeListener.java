package com.gardador.yonomy.temproryintro;

import android.support.v4.view.ViewPager;

/**
 * Page change listener of the page indicator; the pager's own listener does the work.
 */
class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    final IntroductionActivity activity;

    EmptyPageChangeListener(IntroductionActivity activity) {
        this.activity = activity;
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
