/*
 * Result listener whose onResult does nothing, so the controller's result event has no follow-up
 * here.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EmptyCallback implements AppController.ResultListener {
  final LoginWithOtpCallback owner;

  EmptyCallback(LoginWithOtpCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {

  }
}
