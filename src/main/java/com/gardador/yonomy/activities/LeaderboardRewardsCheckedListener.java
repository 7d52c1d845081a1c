/*
 * Checked-change listener that unticks the price range box whenever its button is unticked;
 * ticking the button leaves the price range box unchanged.
 */
package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

class LeaderboardRewardsCheckedListener implements CompoundButton.OnCheckedChangeListener{

    final ActivityFilterLeaderboardRewards activity;

    LeaderboardRewardsCheckedListener(ActivityFilterLeaderboardRewards activity){

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            activity.priceRangeCheckBox.setChecked(false);
    }
}
