/*
 * Reacts to the bronze reward check box changing state on ActivityFilterAnytimeRewards. Checking
 * it shows the bronze price range inputs with their text cleared. It also unchecks the general
 * price range check box and clears that range's start and end inputs.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CompoundButton;

class AnytimeRewardsFilterCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{


    final ActivityFilterAnytimeRewards activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            activity.bronzePriceRangeLayout.setVisibility(View.VISIBLE);
            activity.bronzeRewardCheckBox.setChecked(true);
            activity.bronzeStartRangeInput.setText("");
            activity.bronzeEndRangeInput.setText("");
            activity.priceRangeLayout.setVerticalGravity(8);
            activity.priceRangeCheckBox.setChecked(false);
            activity.startRangeInput.setText("");
            activity.endRangeInput.setText("");
        } else
        {
            // Only visibility changes here, so the bronze inputs keep whatever text they hold
            // until the box is checked again and clears them.
            activity.bronzePriceRangeLayout.setVisibility(View.GONE);
        }
    }

    AnytimeRewardsFilterCheckedListener(ActivityFilterAnytimeRewards filterActivity)
    {
        super();
        activity = filterActivity;
    }
}
