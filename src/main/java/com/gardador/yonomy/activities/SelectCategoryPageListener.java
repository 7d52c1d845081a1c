/*
 * Updates the select-category header and logs a page-visit event when the pager selects a page.
 * Pages 0 and 2 share the cards header but log different events, and page 1 gets the promos
 * header. Any other position changes nothing, and scroll callbacks do nothing.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.R;

class SelectCategoryPageListener implements ViewPager.OnPageChangeListener {
    final ActivitySelectCategory category;

    SelectCategoryPageListener(ActivitySelectCategory activitySelectCategory){
        category = activitySelectCategory;
    }
    @Override
    public void onPageSelected(int position) {
        if(position == 0) {
            category.headerText.setText(category.getString(R.string.header_select_earnit_cards));
            // The header is set before logging. A failure in logFeaturedParams or the resource
            // lookup then only prints its trace and the header stays changed.
            try {
                category.logFeaturedParams(category.getResources().getString(R.string.flurry_event_my_card_page_visited));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(position == 1) {
            category.headerText.setText(category.getString(R.string.header_promos_and_updates));
            try {
                category.logFeaturedParams(category.getResources().getString(R.string.flurry_event_featured_banner_page_visied));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(position == 2) {
            category.headerText.setText(category.getString(R.string.header_select_earnit_cards));
            try {
                category.logFeaturedParams(category.getResources().getString(R.string.flurry_event_discover_card_page_visited));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
