/*
 * Pager listener that records the selected page on AnyTimeRewardsFragment and ignores scroll
 * events.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.utils.MessageLogger;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {

    final AnyTimeRewardsFragment fragment;
    PageChangeListener2( AnyTimeRewardsFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //left blank
    }

    @Override
    public void onPageSelected(int position) {

        // pageIndex is one-based: position 0 stores 1 and position 2 stores 3.
        fragment.pageIndex = position+1;
        MessageLogger.log("Position", "=="+position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //left blank
    }
}
