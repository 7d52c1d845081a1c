/*
 * Scroll callback that asks TopEarnersFragment for the next page of top earners when the scroll
 * view signals load-more.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.widget.PaginateScrollView;

class PaginateLoadListener implements PaginateScrollView.ScrollCallback {
    final TopEarnersFragment fragment;

    PaginateLoadListener(TopEarnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {

        // No fetch is made while loading is set or once endReached is true, which stops repeated
        // scroll events from fetching again.
        if (!fragment.loading && !fragment.endReached) {

            // Tab 1 fetches rupee earners and every other tab value fetches yupee earners; both
            // pass the current pageNumber as a string.
            if (fragment.currentTab == 1) {
                MessageLogger.log("okhttp", "========network call pages rupee==" + fragment.pageNumber);
                fragment.fetchTopEarners("/cash/topearnerrupee", String.valueOf(fragment.pageNumber));
            } else {
                MessageLogger.log("okhttp", "========network call pages yupee==" + fragment.pageNumber);
                fragment.fetchTopEarners("/cash/topearneryupee", String.valueOf(fragment.pageNumber));
            }
        }
    }
}
