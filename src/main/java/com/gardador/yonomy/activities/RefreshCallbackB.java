/*
 * On the controller's result event, asks the owning callback's activity to fetch the contest
 * details.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackB implements AppController.ResultListener {

  final ContestDetailsResultCallback owner;

  RefreshCallbackB(ContestDetailsResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.fetchContestDetails();
  }
}
