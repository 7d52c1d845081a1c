package com.gardador.yonomy.fragments;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.LeaderboardRewardsFragment'
class PagerStartRunnable implements Runnable {
    final LeaderboardRewardsFragment owner;

    // Constructor
    PagerStartRunnable(LeaderboardRewardsFragment leaderboardRewardsFragment)
    {
        owner = leaderboardRewardsFragment;
    }

    // Instance methods

    @Override
    public void run()
    {
        // Only dismisses the owner's loader; the pager is not changed here.
        owner.dismissLoader();
    }
}
