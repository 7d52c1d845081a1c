/*
 * Click listener that dismisses its dialog on the deal details screen only while it is showing;
 * the activity itself stays open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DealDetailsDismissClickListener implements View.OnClickListener {
  final ActivityDealDetails owner;

  final Dialog dialog;

  DealDetailsDismissClickListener(ActivityDealDetails owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if (dialog.isShowing())
      dialog.dismiss();
  }
}
