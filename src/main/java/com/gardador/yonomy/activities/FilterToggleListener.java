/*
 * Mirrors the toggle into the home-page filter's popular-cards flag as the string "1" or "0" and
 * passes the opposite state to setFiltersEnabled.
 */
package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityHomePageFilter filterActivity;

    FilterToggleListener(ActivityHomePageFilter filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The other filters are enabled only while this one is off
        if (isChecked) {
            filterActivity.popularCardsFilter = "1";
            filterActivity.setFiltersEnabled(false);
        } else {
            filterActivity.popularCardsFilter = "0";
            filterActivity.setFiltersEnabled(true);
        }
    }
}
