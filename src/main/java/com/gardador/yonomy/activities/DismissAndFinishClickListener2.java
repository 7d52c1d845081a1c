/*
 * Closes the dialog if it is showing, then runs cleanup on the owning timer's activity; cleanup
 * always comes before that activity's finish().
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener2 implements View.OnClickListener {
  final CardCountdownTimer2 owner;
  final Dialog dialog;

  DismissAndFinishClickListener2(CardCountdownTimer2 owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    owner.activity.cleanUp();
    owner.activity.finish();
  }
}
