/*
 * Handles taps on the owner fragment's pin container, and ignores them while the game activity is
 * busy. When the yelp line is enabled, a tap spends one power-up: it marks it used, increments the
 * quantity, deducts the hint cost and then calls handlePinClick. Otherwise a snackbar explains why
 * nothing happened.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.ImageMatchFragment'
class ContributionButtonClickListener implements View.OnClickListener {
    final ImageMatchFragment owner;

    // Instance constructor
    ContributionButtonClickListener(ImageMatchFragment imageMatchFragment)
    {
        owner = imageMatchFragment;
    }

    // Instance methods

    @Override
    public void onClick(View view)
    {
        if (view == owner.pinContainer && !owner.gameModeActivity.isBusy)
        {
            if(owner.appController.yelpLineEnabled){
                // A power-up is granted only while the activity is unlocked, coins suffice and
                // powerUpQuantity is still 0, so once the quantity reaches 1 further taps grant
                // nothing.
                if (!owner.gameModeActivity.isLocked && owner.hasEnoughCoins() && owner.gameModeActivity.powerUpQuantity < 1) {
                    owner.gameModeActivity.powerUpUsed = true;
                    owner.gameModeActivity.powerUpQuantity++;
                    owner.gameModeActivity.deductHintCost();

                    owner.handlePinClick();
                }
                else if (!owner.hasEnoughCoins()) {
                    // Only a coin shortfall gets a message; a locked activity or an already used
                    // power-up falls through silently.
                    AppUtils.showSnackbar(owner.imageMatchLayout, owner.getResources().getString(R.string.text_not_enough_yupees));
                }
            } else {
                AppUtils.showSnackbar(owner.imageMatchLayout, owner.getResources().getString(R.string.text_yelpline_not_allowed));
            }
        }
    }
}
