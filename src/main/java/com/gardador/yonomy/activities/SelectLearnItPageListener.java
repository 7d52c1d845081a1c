/*
 * Page listener for the learn-it card pager that records the selected page on the activity and
 * sets the header text for that page.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.R;

class SelectLearnItPageListener implements ViewPager.OnPageChangeListener
{
    final ActivitySelectLearnItCard activity;

    SelectLearnItPageListener(ActivitySelectLearnItCard activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected (int position)
    {
        activity.selectedTab = position;
        // Pages 0 and 1 each have their own header string; any other index updates only
        // selectedTab and keeps the old header.
        if (position == 0)
        {
            activity.headerText.setText(activity.getString(R.string.header_earnit_cards));
        }
        else if (position == 1)
        {
            activity.headerText.setText(activity.getString(R.string.header_select_earnit_cards));
        }
    }

    @Override
    public void onPageScrollStateChanged (int state)
    {

    }
}
