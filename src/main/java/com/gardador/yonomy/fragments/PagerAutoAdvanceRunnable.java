package com.gardador.yonomy.fragments;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.LeaderboardRewardsFragment'
class PagerAutoAdvanceRunnable implements Runnable {
    final LeaderboardRewardsFragment owner;

    // Constructor
    PagerAutoAdvanceRunnable(LeaderboardRewardsFragment leaderboardRewardsFragment)
    {
        owner = leaderboardRewardsFragment;
    }

    // Instance methods

    @Override
    public void run() {
        try {
            // Wraps to the first page after the last one. With 3 pages, tabIndex 3 resets to 0,
            // page 0 is shown, and tabIndex becomes 1.
            if (owner.tabIndex == owner.offersAdapter.getCount()) {
                owner.tabIndex = 0;
            }
            owner.offersPager.setCurrentItem(owner.tabIndex++, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
