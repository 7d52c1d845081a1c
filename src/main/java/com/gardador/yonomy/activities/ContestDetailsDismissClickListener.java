/*
 * Click listener that dismisses its dialog while it is showing, leaving the contest details
 * activity open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ContestDetailsDismissClickListener implements View.OnClickListener {

  final ActivityContestDetails owner;

  final Dialog dialog;

  ContestDetailsDismissClickListener(ActivityContestDetails owner,
    Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The isShowing check makes repeated taps harmless.
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
