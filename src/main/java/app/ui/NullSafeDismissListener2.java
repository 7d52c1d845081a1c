/*
 * Same guarded dismissal as the TopicListAdapter version, but built for TopicCardAdapter: a null
 * or already hidden dialog makes the click a no-op.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class NullSafeDismissListener2 implements View.OnClickListener {
  final TopicCardAdapter owner;
  final Dialog dialog;

  NullSafeDismissListener2(TopicCardAdapter owner, Dialog dialog) {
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
