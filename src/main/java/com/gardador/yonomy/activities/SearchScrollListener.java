/*
 * Scroll listener for the search results list that shows and hides a load-more view. The counts
 * and the shown flag live in one-element arrays passed in by the caller, so the caller and this
 * listener read and write the same values.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchScrollListener extends RecyclerView.OnScrollListener {
    final ActivitySearchResultConnection connection;
    final int[] childCounts;
    final LinearLayoutManager layoutManager;
    final int[] itemCounts;
    final int[] firstVisiblePositions;
    final boolean[] loadMoreShown;

    SearchScrollListener(ActivitySearchResultConnection activitySearchResultConnection, int[] childCountHolder, LinearLayoutManager linearLayoutManager, int[] itemCountHolder, int[] firstVisibleHolder, boolean[] loadMoreShownHolder) {
        this.connection = activitySearchResultConnection;
        this.childCounts = childCountHolder;
        this.layoutManager = linearLayoutManager;
        this.itemCounts = itemCountHolder;
        this.firstVisiblePositions = firstVisibleHolder;
        this.loadMoreShown = loadMoreShownHolder;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // On a downward scroll (dy > 0), the view is hidden and the flag cleared once the visible
        // child count plus the first visible position reach the item count; for example, 5 + 15 >=
        // 20 hides it. Any upward or zero scroll shows the view again.
        if (dy > 0) {
            this.childCounts[0] = this.layoutManager.getChildCount();
            this.itemCounts[0] = this.layoutManager.getItemCount();
            this.firstVisiblePositions[0] = this.layoutManager.findFirstVisibleItemPosition();
            if (this.loadMoreShown[0] && this.childCounts[0] + this.firstVisiblePositions[0] >= this.itemCounts[0]) {
                this.loadMoreShown[0] = false;
                connection.loadMoreView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        connection.loadMoreView.setVisibility(View.VISIBLE);
        this.loadMoreShown[0] = true;
    }
}
