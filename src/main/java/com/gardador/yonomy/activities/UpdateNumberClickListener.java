/*
 * Debounced click listener built on ButterKnife's DebouncingOnClickListener; each tap it lets
 * through calls btn_update_number on the new-mobile-number activity.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateNumberClickListener extends DebouncingOnClickListener {
  final ActivityNewMobileNumber activity;

  UpdateNumberClickListener(ActivityNewMobileNumber activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    this.activity.btn_update_number();
  }
}
