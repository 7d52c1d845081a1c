/*
 * Scroll callback that loads the next page of contest entries as the view nears its end. It does
 * so only while no load is running, not every entry has been loaded and the entries section is
 * visible.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.widget.PaginateScrollView;

class ContestDetailsScrollListener implements PaginateScrollView.ScrollCallback {
    final ActivityContestDetails details;

    ContestDetailsScrollListener(ActivityContestDetails details) {
        this.details = details;
    }

    @Override
    public void onLoadMore() {
        if (!details.isLoadingEntries) {
            if (!details.entriesLoaded) {
                if (details.entriesContent.getVisibility() == View.VISIBLE) {
                    details.loadEntries(details.currentPage);
                }
            }
        }
    }
}
