/*
 * Controller result listener that reloads the sign-up options on the activity held by the sign-up
 * options response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallbackF implements AppController.ResultListener {
  final SignUpOptionsResponseCallback holder;

  AppRefreshCallbackF(SignUpOptionsResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.loadSignUpOptions();
  }
}
