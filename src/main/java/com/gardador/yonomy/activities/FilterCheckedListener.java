/*
 * Shows the price range section when the box is checked and hides it when the box is unchecked.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CompoundButton;

class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityFilterLeaderboardRewards rewards;

  FilterCheckedListener(ActivityFilterLeaderboardRewards rewards) {
    this.rewards = rewards;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking also resets the ranges: it ticks the silver reward box, clears both range fields,
    // unticks the bronze range box and empties the bronze fields.
    if (isChecked) {
      rewards.priceRangeLayout.setVisibility(View.VISIBLE);
      rewards.silverRewardCheckBox.setChecked(true);
      rewards.startRangeEdit.setText("");
      rewards.endRangeEdit.setText("");
      rewards.bronzePriceRangeLayout.setVerticalGravity(8);
      rewards.bronzePriceRangeCheckBox.setChecked(false);
      rewards.bronzeStartRangeEdit.setText("");
      rewards.bronzeEndRangeEdit.setText("");
    } else {
      rewards.priceRangeLayout.setVisibility(View.GONE);
    }
  }
}
