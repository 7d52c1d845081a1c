/*
 * Controller result listener that submits the bid again on the activity reached through the
 * submit-bid response callback it holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallbackE implements AppController.ResultListener {
  final SubmitBidResponseCallback holder;

  AppRefreshCallbackE(SubmitBidResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.submitBid();
  }
}
