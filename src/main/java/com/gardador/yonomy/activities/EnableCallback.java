/*
 * On the controller's result event, asks the owning callback's activity to fetch the list of
 * states.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EnableCallback implements AppController.ResultListener {

  final PostInviteCodeCallback owner;

  EnableCallback(PostInviteCodeCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.fetchStates();
  }
}
