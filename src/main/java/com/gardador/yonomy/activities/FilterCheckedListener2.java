/*
 * Reacts to the price-range check box of the anytime-rewards filter. Checking it shows the
 * price-range layout with both inputs cleared and ticks the silver reward box. It also hides,
 * unchecks and clears the bronze range, so only one range is open at a time.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CompoundButton;

class FilterCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final ActivityFilterAnytimeRewards filterActivity;

    FilterCheckedListener2(ActivityFilterAnytimeRewards filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            filterActivity.priceRangeLayout.setVisibility(View.VISIBLE);
            filterActivity.silverRewardCheckBox.setChecked(true);
            filterActivity.startRangeInput.setText("");
            filterActivity.endRangeInput.setText("");

            filterActivity.bronzePriceRangeLayout.setVisibility(View.GONE);
            filterActivity.bronzePriceRangeCheckBox.setChecked(false);

            filterActivity.bronzeStartRangeInput.setText("");
            filterActivity.bronzeEndRangeInput.setText("");
        } else {
            // Unchecking only hides the layout, and any values typed since it was shown stay in
            // the inputs.
            filterActivity.priceRangeLayout.setVisibility(View.GONE);
        }
    }
}
