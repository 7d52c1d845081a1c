package com.gardador.yonomy.activities;

/**
 * Fetches the next page of joined users after the load-more delay, unless the last page is in.
 */
class DealDetailsFetchRunnable implements Runnable {
    final ActivityDealDetails details;

    DealDetailsFetchRunnable(ActivityDealDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        if (!details.noMorePages) {
            details.fetchJoinedUsers(details.currentPage);
        } else {
            details.isLoading = false;
        }
    }
}
