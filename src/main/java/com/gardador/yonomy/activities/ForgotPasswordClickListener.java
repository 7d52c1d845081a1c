/*
 * One click handler is shared by several views on the forgot-password screen. It compares the
 * clicked view with the back button and three text views, then either finishes the screen or opens
 * the matching recovery screen for the pin, the id, or both.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener{
  final ActivityForgotPassword password;

  ForgotPasswordClickListener(ActivityForgotPassword password) {
    this.password = password;
  }

  @Override public void onClick(View view) {
    if (view == password.backButton) {
      password.finish();
    } else if (view == password.ypinText) {
      // Each analytics call is wrapped in its own try block, so a logging failure still lets the
      // recovery screen open.
      try {
        password.logPasswordForgot();
      } catch (Exception e) {
        e.printStackTrace();
      }
      password.startActivityForResult(new Intent(password,
          ActivityForgotYPin.class), 0);
    } else if (view == password.yidText) {
      try {
        password.logUsernameForgot();
      } catch (Exception e) {
        e.printStackTrace();
      }
      password.startActivityForResult(new Intent(password,
          ActivityForgotYId.class), 0);
    } else if (view == password.yidYpinText) {
      try {
        password.logBothForgot();
      } catch (Exception e) {
        e.printStackTrace();
      }
      password.startActivityForResult(new Intent(password,
          ActivityForgotYId_YPin.class), 0);
    }
  }

}
