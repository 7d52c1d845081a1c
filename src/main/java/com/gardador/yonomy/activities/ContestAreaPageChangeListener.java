/*
 * Keeps the saved home-page area in step with the contest pager. When a page is selected, it
 * stores the id of the area at that position. It then tells the fragment shown at the pager's
 * current item to reload.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.fragments.ContestCardsFragment;
import com.gardador.yonomy.pojo.PojoContestArea;

class ContestAreaPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityEarnRupeeHomePage activity;
    /**
     * Supplies the area list that the selected page position indexes into.
     */
    final PojoContestArea area;

    ContestAreaPageChangeListener(ActivityEarnRupeeHomePage activity, PojoContestArea area) {
        this.activity = activity;
        this.area = area;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // The position is used directly as an index into the areas list.
            activity.preferences.setRupeeHomePageSelectedAreaId(area.getData().getAreas().get(position).getAreaID());
            ContestCardsFragment fragment = (ContestCardsFragment) activity.areaPagerAdapter
                    .getFragment(activity.contestViewPager.getCurrentItem());
            // Any failure, such as an index outside the list, a null fragment or a fragment of
            // another type, is printed and ignored.
            fragment.retryLoad();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
