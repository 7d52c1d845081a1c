/*
 * Binds an item view to a search result adapter. The qualified owner.super call is required
 * because the base holder is an inner class of that adapter.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SearchResultViewHolder extends ActivitySearchResultConnection.SearchResultAdapter.SearchResultViewHolder {

    final ActivitySearchResultConnection.SearchResultAdapter owner;

    SearchResultViewHolder(ActivitySearchResultConnection.SearchResultAdapter owner, View itemView) {
        owner.super(itemView);
        this.owner = owner;
    }
}
