/*
 * Debounced click binding that calls back() on the legal activity; ButterKnife's base class
 * filters rapid repeated taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LegalBackClickListener extends DebouncingOnClickListener {
  final ActivityLegal target;

  LegalBackClickListener(ActivityLegal target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.back();
  }
}
