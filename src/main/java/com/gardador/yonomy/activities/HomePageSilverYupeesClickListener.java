/*
 * Debounced click handler that starts the home page's silver yupees transaction. The Butter Knife
 * base class drops extra clicks that arrive before the first one has been handled.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomePageSilverYupeesClickListener extends DebouncingOnClickListener {
  final ActivityHomePage page;

  HomePageSilverYupeesClickListener(ActivityHomePage page) {
    this.page = page;
  }

  @Override public void doClick(View view) {
    page.silverYupeesTransaction();
  }
}
