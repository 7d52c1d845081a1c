/*
 * Click listener that dismisses its dialog only while it is showing; the dialog must be non-null,
 * since isShowing is called on it without a check.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class ShowingDismissListener implements View.OnClickListener {
  final CardTopicsAdapter owner;
  final Dialog dialog;

  ShowingDismissListener(CardTopicsAdapter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
