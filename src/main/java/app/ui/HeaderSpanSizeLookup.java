/*
 * Makes header rows span every column of a GridLayoutManager while all other rows take a single
 * column; with a span count of 3, a header gets 3.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final HeaderAdapterWrapper owner;
  final GridLayoutManager manager;

  HeaderSpanSizeLookup(HeaderAdapterWrapper owner, GridLayoutManager manager) {
    this.owner = owner;
    this.manager = manager;
  }

  @Override public int getSpanSize(int position) {
    return owner.isHeader(position) ? manager.getSpanCount() : 1;
  }
}
