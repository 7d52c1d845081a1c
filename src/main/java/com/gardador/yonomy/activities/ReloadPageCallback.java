package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * On the controller's result event, sends the invite registration again.
 */
class ReloadPageCallback implements AppController.ResultListener {

  final RegisterInviteCodeCallback owner;

  ReloadPageCallback(RegisterInviteCodeCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.submitInvite();
  }
}
