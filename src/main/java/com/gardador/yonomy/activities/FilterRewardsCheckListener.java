/*
 * Reacts to a rewards filter toggle. Checking it shows the bronze price range, ticks the bronze
 * reward box and clears both bronze range fields. It also unticks the general price range and
 * clears its fields, so only the bronze range stays in use.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CompoundButton;

class FilterRewardsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityFilterLeaderboardRewards rewards;

    FilterRewardsCheckListener(ActivityFilterLeaderboardRewards rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            rewards.bronzePriceRangeLayout.setVisibility(View.VISIBLE);
            rewards.bronzeRewardCheckBox.setChecked(true);
            rewards.bronzeStartRangeEdit.setText("");
            rewards.bronzeEndRangeEdit.setText("");
            rewards.priceRangeLayout.setVerticalGravity(8);
            rewards.priceRangeCheckBox.setChecked(false);
            rewards.startRangeEdit.setText("");
            rewards.endRangeEdit.setText("");
            return;
        }
        // Unchecking only hides the bronze range.
        rewards.bronzePriceRangeLayout.setVisibility(View.GONE);
    }
}
