/*
 * Dismisses the dialog on click when it is non-null and still showing, and does nothing else, so a
 * second click after dismissal has no effect.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener7 implements View.OnClickListener {
  final ActivityGameChallengeSummary summary;
  final Dialog dialog;

  DismissDialogClickListener7(
    ActivityGameChallengeSummary summary,
    Dialog dialog
  ) {
    this.summary = summary;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
