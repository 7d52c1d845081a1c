/*
 * Opens the promo code screen from a CardTopicsAdapter dialog. The activity starts only while the
 * dialog is non-null and showing, and this listener does not close the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener5 implements View.OnClickListener {
  final CardTopicsAdapter owner;
  final Dialog dialog;

  PromoCodeClickListener5(CardTopicsAdapter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    if (null != dialog && dialog.isShowing()) {
      owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
    }
  }
}
