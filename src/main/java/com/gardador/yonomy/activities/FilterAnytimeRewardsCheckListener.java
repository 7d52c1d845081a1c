/*
 * Unchecks the anytime rewards filter's price range checkbox whenever the watched button is
 * unchecked; checking the button changes nothing.
 */
package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

class FilterAnytimeRewardsCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ActivityFilterAnytimeRewards rewards;

    FilterAnytimeRewardsCheckListener(ActivityFilterAnytimeRewards rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            rewards.priceRangeCheckBox.setChecked(false);
        }
    }
}
