package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

// Keeps a reference to the 'this' field of the outer class
// 'com.gardador.yonomy.fragments.ImageMatchFragment'
class GameTimeUpReceiver extends BroadcastReceiver {
    final ImageMatchFragment owner;

    // Constructor
    GameTimeUpReceiver(ImageMatchFragment imageMatchFragment)
    {
        owner = imageMatchFragment;
    }

    // Instance methods

    @Override
    public void onReceive(Context context, Intent intent) {

        // Open dialogs and the overlay are dismissed first, so nothing stays above the time-up
        // layout.
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
        if (owner.hostActivity.overlay != null && owner.hostActivity.overlay.isShowing()) {
            owner.hostActivity.overlay.dismiss();
        }

        // The main content and all four options are hidden, so no answer can be picked after
        // time-up.
        owner.mainLayout.setVisibility(View.GONE);
        owner.timeUpLayout.setVisibility(View.VISIBLE);
        owner.optionOne.setVisibility(View.GONE);
        owner.optionTwo.setVisibility(View.GONE);
        owner.optionThree.setVisibility(View.GONE);
        owner.optionFour.setVisibility(View.GONE);

        // The 5 second broadcast is posted only after onGameTimeUp returns.
        owner.onGameTimeUp();

        // Notify the rest of the app after a short delay
        new Handler().postDelayed(new GameTimeUpBroadcastRunnable(this), 5000);
    }
}
