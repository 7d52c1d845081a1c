/*
 * Debounced click listener that calls proceed on the ytax contribution congrats screen and drops
 * taps that follow too closely after a handled one.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class YtaxCongratsProceedListener extends DebouncingOnClickListener {
  final ActivityYtaxContributionCongrats target;

  YtaxCongratsProceedListener(ActivityYtaxContributionCongrats target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.proceed();
  }
}
