/*
 * Handles a change to a filter checkbox by clearing the bronze price-range box whenever this box
 * is unchecked.
 */
package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

class FilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ActivityFilterAnytimeRewards activity;

    FilterCheckedChangeListener(ActivityFilterAnytimeRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The link is one-way: checking this box leaves the bronze box as it is.
        if (!isChecked)
            activity.bronzePriceRangeCheckBox.setChecked(false);
    }
}
