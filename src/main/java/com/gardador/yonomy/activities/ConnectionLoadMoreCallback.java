/*
 * Paginates the connections list: when the scroll view asks for more, it fetches the activity's
 * current page unless a load is running or pending items are already loaded.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.widget.PaginateScrollView;

class ConnectionLoadMoreCallback implements PaginateScrollView.ScrollCallback {

    final ActivityConnection activity;

    ConnectionLoadMoreCallback(ActivityConnection activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!activity.isLoadingActive && !activity.isPendingLoaded) {
            activity.fetchActiveConnections(activity.currentPage);
        }
    }
}
