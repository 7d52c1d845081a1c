/*
 * On the controller's result event, asks the owning callback's result screen to submit its
 * feedback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback implements AppController.ResultListener {

  final SoloResultCallback owner;

  ReloadCallback(SoloResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.result.submitFeedback();
  }
}
