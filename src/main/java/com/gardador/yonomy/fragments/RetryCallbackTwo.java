package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.LeaderboardResultListener'
class RetryCallbackTwo implements AppController.ResultListener {
    final LeaderboardResultListener owner;

    // Instance constructor
    RetryCallbackTwo(LeaderboardResultListener contributionResultListener)
    {
        owner = contributionResultListener;
    }

    // Instance methods

    @Override
    public void onResult() {
        // Registered after an unauthorized response. Calls loadContribution on the fragment again
        // when AppController reports its result.
        owner.fragment.loadLeaderboard();
    }
}
