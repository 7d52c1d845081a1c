package com.gardador.yonomy.fragments;

import android.view.View;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.RewardBreakUpAdapter'
class NoOpClickListener implements View.OnClickListener {
    final RewardBreakUpAdapter owner;

    // Instance constructor
    NoOpClickListener(RewardBreakUpAdapter rewardBreakUpAdapter)
    {
        owner = rewardBreakUpAdapter;
    }

    // Instance methods

    @Override
    public void onClick(View v) {

    }
}
