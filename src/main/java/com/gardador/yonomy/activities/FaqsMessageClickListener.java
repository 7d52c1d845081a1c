/*
 * Debounced click binding that calls message() on the FAQ activity; ButterKnife's base class
 * filters rapid repeated taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FaqsMessageClickListener extends DebouncingOnClickListener {
  final ActivityFAQs target;

  FaqsMessageClickListener(ActivityFAQs target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.message();
  }
}
