/*
 * Shifts every page of the deals pager by the pager's current item and ignores the position
 * argument: -60 pixels on the first item, +60 on the last, 0 otherwise. With a single page the
 * first-item branch wins, giving -60.
 */
package com.gardador.yonomy.fragments;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

class SecondaryPageTransformer implements ViewPager.PageTransformer {

    final HomeFragment fragment;

    SecondaryPageTransformer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if(fragment.dealsPager.getCurrentItem() == 0) {
            page.setTranslationX(-60.0F);
        } else if(fragment.dealsPager.getCurrentItem() == (fragment.dealsAdapter.getCount()- 1)) {
            page.setTranslationX(60.0F);
        } else {
            page.setTranslationX(0.0F);
        }
    }
}
