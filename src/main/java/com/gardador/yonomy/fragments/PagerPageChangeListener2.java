/*
 * Page-change listener for the cart pager. Selecting page 0 logs a rewards click and selecting
 * page 1 logs an offers click.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.view.ViewPager;

class PagerPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final YCartFragment owner;

    PagerPageChangeListener2(YCartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Other positions log nothing. Exceptions from either log call are printed and swallowed,
        // so a logging failure does not break paging.
        if (position == 0) {
            try {
                owner.logRewardsClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            try {
                owner.logOffersClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
