/*
 * Check listener on the leaderboard rewards filter screen.
 */
package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

class RewardsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityFilterLeaderboardRewards rewards;


    RewardsCheckedListener(ActivityFilterLeaderboardRewards rewards) {
        this.rewards = rewards;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking this box also clears the bronze price range box; checking it leaves that box
        // as it is.
        if (!isChecked) {
            rewards.bronzePriceRangeCheckBox.setChecked(false);
        }
    }
}
