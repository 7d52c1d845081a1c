package com.gardador.yonomy.temproryintro;

import android.view.View;

/**
 * Turns the walkthrough to its next page.
 */
class NextPageClickListener implements View.OnClickListener {
    final IntroductionActivity activity;

    NextPageClickListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
