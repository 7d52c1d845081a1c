package com.gardador.yonomy.fragments;

import java.util.TimerTask;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.LeaderboardRewardsFragment'
class PagerAutoScrollTask extends TimerTask {
    final LeaderboardRewardsFragment owner;

    // Constructor
    PagerAutoScrollTask(LeaderboardRewardsFragment leaderboardRewardsFragment)
    {
        owner = leaderboardRewardsFragment;
    }

    // Instance methods

    @Override
    public void run()
    {
        // Timer tasks run on the timer's own thread. Posting slideRunnable to handler moves the
        // pager change onto the handler's thread.
        owner.handler.post(owner.slideRunnable);
    }
}
