/*
 * Loads the next page of joined users for ActivityDealDetails when the paginating scroll view
 * reports it has reached its end.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.widget.PaginateScrollView;

class DealDetailsScrollCallback implements PaginateScrollView.ScrollCallback {

    final ActivityDealDetails details;

    DealDetailsScrollCallback(ActivityDealDetails details) {
        this.details = details;
    }

    @Override
    public void onLoadMore() {
        // Loading is skipped while a load is in flight, after the last page, or when the entries
        // content is not visible.
        if (!details.isLoading && !details.noMorePages) {
            if (details.entriesContent.getVisibility() == View.VISIBLE) {
                details.fetchJoinedUsers(details.currentPage);
            }
        }
    }
}
