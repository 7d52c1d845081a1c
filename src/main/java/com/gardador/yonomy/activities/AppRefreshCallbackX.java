/*
 * Controller result listener that reloads the contest list on the activity reached through the
 * contests response callback it wraps.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallbackX implements AppController.ResultListener {
  final ContestsResponseCallback holder;

  AppRefreshCallbackX(ContestsResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.loadContests();
  }
}
