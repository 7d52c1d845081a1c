package com.gardador.yonomy.temproryintro;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Hides the next button from the sign-up page on (index 3, the page that "show_signup_page" opens).
 */
class PageVisibilityListener implements ViewPager.OnPageChangeListener {
    final IntroductionActivity activity;

    PageVisibilityListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.nextButton.setVisibility(position >= 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
