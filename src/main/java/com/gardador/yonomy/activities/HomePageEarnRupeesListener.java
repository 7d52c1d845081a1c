/*
 * Debounced click listener that calls earnRupees on the home page; the Butter Knife base class
 * filters out taps that come too soon after one another.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomePageEarnRupeesListener extends DebouncingOnClickListener {
  final ActivityHomePage target;

  HomePageEarnRupeesListener(ActivityHomePage target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.earnRupees();
  }
}
