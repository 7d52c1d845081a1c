package com.gardador.yonomy.fragments;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.utils.MessageLogger;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LuckyCharmsFragment fragment;

    PageChangeListener(LuckyCharmsFragment luckyCharmsFragment) {
        this.fragment = luckyCharmsFragment;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Stores the page as a 1-based number, so selecting the first page (position 0) sets
        // currentFeaturePage to 1.
        this.fragment.currentFeaturePage = position + 1;
        MessageLogger.log("Position", "==" + position);

    }

    public void onPageScrollStateChanged(int state) {
    }
}
