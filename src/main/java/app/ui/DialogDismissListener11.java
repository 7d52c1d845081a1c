/*
 * Click listener that dismisses the dialog it was built with on every click, with no null or
 * showing check first.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener11 implements View.OnClickListener {
  final AdBannerPagerAdapter owner;
  final Dialog dialog;

  DialogDismissListener11(AdBannerPagerAdapter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
