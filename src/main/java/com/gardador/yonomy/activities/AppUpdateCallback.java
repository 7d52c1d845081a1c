/*
 * Controller result listener that reloads upcoming deals on the activity reached through the deal
 * list response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppUpdateCallback implements AppController.ResultListener {
  final MyDealListResponseCallback holder;

  AppUpdateCallback(MyDealListResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.loadUpcomingDeals();
  }
}
