/*
 * Closes the given dialog when clicked, and does nothing if the dialog is null or not showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final ActivityHomePageFilter page;
  final Dialog dialog;

  DismissClickListener(ActivityHomePageFilter page, Dialog dialog) {
    this.page = page;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if (dialog != null && dialog.isShowing())
      dialog.dismiss();
  }
}
