package com.gardador.yonomy.activities;

import android.widget.CompoundButton;

/**
 * Checking the bronze filter turns off the general price range filter and clears both ranges.
 */
class AnytimeRewardsFilterCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{


    final ActivityFilterAnytimeRewards activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
        {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE.
            activity.bronzePriceRangeLayout.setVisibility(0);
            activity.bronzeRewardCheckBox.setChecked(true);
            activity.bronzeStartRangeInput.setText("");
            activity.bronzeEndRangeInput.setText("");
            activity.priceRangeLayout.setVerticalGravity(8);
            activity.priceRangeCheckBox.setChecked(false);
            activity.startRangeInput.setText("");
            activity.endRangeInput.setText("");
        } else
        {
            // Unchecking only hides the bronze range; its inputs keep their values.
            activity.bronzePriceRangeLayout.setVisibility(8);
        }
    }

    AnytimeRewardsFilterCheckedListener(ActivityFilterAnytimeRewards rewards)
    {
        super();
        activity = rewards;
    }
}
