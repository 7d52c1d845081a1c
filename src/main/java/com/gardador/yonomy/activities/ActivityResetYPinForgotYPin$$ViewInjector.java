/*
 * Binds the two password fields, the reset button and the root layout of
 * ActivityResetYPinForgotYPin. Clicks go through debouncing listeners to requestFocusEdtPassword,
 * requestFocusEdtConfirmPassword and resetYPin. The OTP field is not bound here, because the
 * activity looks it up itself.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardador.yonomy.R;

public class ActivityResetYPinForgotYPin$$ViewInjector {
  /**
   * Views are looked up in source, so the layout must already be set. A missing id makes
   * findRequiredView throw with the given description.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityResetYPinForgotYPin target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'requestFocusEdtPassword'");
    target.et_password = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.requestFocusEdtPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password' and method 'requestFocusEdtConfirmPassword'");
    target.et_confirm_password = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.requestFocusEdtConfirmPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_reset_ypin, "field 'btn_reset_ypin' and method 'resetYPin'");
    target.btn_reset_ypin = (Button) view;
    // The debouncing listener lets a rapid double tap reach resetYPin only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resetYPin();
        }
      });
    target.mRelativeMain = (RelativeLayout) finder.findRequiredView(source, R.id.relative_reset_ypin_forgot_ypin, "field 'mRelativeMain'");
  }

  /**
   * Nulls the four bound fields; otpField is left as it is because inject never set it.
   */
  public static void reset(ActivityResetYPinForgotYPin target) {
    target.et_password = null;
    target.et_confirm_password = null;
    target.btn_reset_ypin = null;
    target.mRelativeMain = null;
  }
}
