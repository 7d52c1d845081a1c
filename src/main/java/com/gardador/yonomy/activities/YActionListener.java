/*
 * Tries the reward redemption again on the owning callback's order summary when the app controller
 * reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class YActionListener implements AppController.ResultListener {
  final OrderSummaryCallback owner;

  YActionListener(OrderSummaryCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.summary.redeemReward();
  }
}
