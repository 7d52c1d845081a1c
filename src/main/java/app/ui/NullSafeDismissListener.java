/*
 * Click listener that dismisses its dialog only when the reference is non-null and the dialog is
 * showing, so repeated or late clicks do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class NullSafeDismissListener implements View.OnClickListener {
  final TopicListAdapter owner;
  final Dialog dialog;

  NullSafeDismissListener(TopicListAdapter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    if (dialog != null) {
      if (dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }
}
