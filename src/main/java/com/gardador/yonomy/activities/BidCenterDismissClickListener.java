/*
 * Closes the dialog if it is still showing, then asks the bid center to buy insurance with the
 * argument 2; any exception from that call is printed and otherwise ignored.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class BidCenterDismissClickListener implements View.OnClickListener {
  final ActivityBidCenter center;
  final Dialog dialog;

  BidCenterDismissClickListener(ActivityBidCenter center, Dialog dialog) {
    this.center = center;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.isShowing()) dialog.dismiss();
    try {
      center.buyInsurance(2);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
