/*
 * Runnable that moves the rewards image pager one page forward with animation and wraps back to
 * the first page.
 */
package com.gardador.yonomy.activities;

class LeaderboardRewardsPagerAdvancer implements Runnable {
    final ActivityLeaderboardRewardsDetails owner;

    LeaderboardRewardsPagerAdvancer(ActivityLeaderboardRewardsDetails owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With 3 pages, currentPage reaching 3 resets to 0; page 0 is shown and 1 is stored.
        if (owner.currentPage == owner.imagePagerAdapter.getCount())
            owner.currentPage = 0;
        owner.imagePager.setCurrentItem(owner.currentPage++, true);
    }
}
