/*
 * Pagination callback that asks the details screen for the next page of joined users when the
 * scroll view reaches its end.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.widget.PaginateScrollView;

class ConfusedColorsScrollListener implements PaginateScrollView.ScrollCallback {
    final ActivityGameConfusedColorsDetails details;

    ConfusedColorsScrollListener(ActivityGameConfusedColorsDetails details) {
        this.details = details;
    }

    @Override
    public void onLoadMore() {
        // Skipped while a load is in flight or once all entries are loaded, and also whenever the
        // entries section is not visible.
        if (!details.isLoadingEntries && !details.isEntriesLoaded) {
            if (details.entriesContent.getVisibility() == View.VISIBLE) {
                details.loadJoinedUsers(details.currentPage);
            }
        }
    }
}
