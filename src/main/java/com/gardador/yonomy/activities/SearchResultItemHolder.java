package com.gardador.yonomy.activities;

import android.view.View;

@SuppressWarnings("WeakerAccess")
class SearchResultItemHolder extends ActivitySearchResultConnection.SearchResultAdapter.SearchResultViewHolder {
    SearchResultItemHolder(ActivitySearchResultConnection.SearchResultAdapter parent, View itemView) {
        // the view holder is an inner class of the adapter
        parent.super(itemView);

        // Keeps the adapter so the holder can reach it after the inner-class construction above.
        this.parent = parent;
    }

    final ActivitySearchResultConnection.SearchResultAdapter parent;
}
