/*
 * Click listener that dismisses a dialog on the confused-colors details screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DetailsDismissClickListener implements View.OnClickListener {
  final ActivityGameConfusedColorsDetails owner;

  final Dialog dialog;

  DetailsDismissClickListener(
    ActivityGameConfusedColorsDetails owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // A null dialog is allowed and simply leaves nothing to dismiss; the activity stays open.
    if (null != dialog && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
