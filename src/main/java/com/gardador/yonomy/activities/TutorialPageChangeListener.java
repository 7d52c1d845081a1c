/*
 * Shows and hides the previous and next buttons of the bid center tutorial pager as pages change.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityTutorialsBidCenter center;

    TutorialPageChangeListener(ActivityTutorialsBidCenter center) {
        this.center = center;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The last-page check runs first, so with a single image, page 0 counts as last: previous
        // shows and next hides. With 5 images, page 4 hides next, page 0 hides previous, and pages
        // 1 to 3 show both.
        if (i == (center.imageUrls.size() - 1)) {
            center.previousButton.setVisibility(View.VISIBLE);
            center.nextButton.setVisibility(View.INVISIBLE);
        } else if (i == 0) {
            center.previousButton.setVisibility(View.INVISIBLE);
            center.nextButton.setVisibility(View.VISIBLE);
        } else {
            center.previousButton.setVisibility(View.VISIBLE);
            center.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
