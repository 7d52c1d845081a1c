/*
 * Broadcast receiver that finishes the order summary activity on any broadcast it gets, ignoring
 * the intent's action and extras.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderSummaryFinishReceiver extends BroadcastReceiver {
  final ActivityOrderSummry activity;

  OrderSummaryFinishReceiver(ActivityOrderSummry activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
