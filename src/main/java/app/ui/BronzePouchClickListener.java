/*
 * Handles a tap on the bronze option of a pouch dialog for one LearnTopicAdapter topic. It closes
 * the dialog, then buys the pouch with bronze only when the user's bronze balance covers the
 * topic's unlock price, and otherwise shows a not-enough-bronze toast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class BronzePouchClickListener implements View.OnClickListener {
  final LearnTopicAdapter owner;
  final Dialog dialog;
  final int position;

  BronzePouchClickListener(LearnTopicAdapter owner, Dialog dialog, int position) {
    this.owner = owner;
    this.dialog = dialog;
    this.position = position;
  }

  @Override public void onClick(View v) {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    // Topics whose unlock price is zero or less do nothing beyond closing the dialog.
    if (Integer.parseInt(owner.topics.get(position).getYupeesUnlock()) > 0) {
      try {
        // Balance and price are both strings parsed as integers; a balance of 10 against a price
        // of 10 passes, because the check is >=.
        if (Integer.parseInt(owner.prefs.getBronzeYupees()) >= Integer.parseInt(
            owner.topics.get(position).getYupeesUnlock())) {
          owner.purchasePouch(position, "Bronze");
        } else {
          AppUtils.showToast(owner.activity,
              owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
