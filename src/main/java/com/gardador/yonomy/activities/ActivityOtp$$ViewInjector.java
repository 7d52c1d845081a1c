/*
 * Binds the OTP screen's code field, verify button and resend text to its fields, and sends taps
 * on the button and the text to the screen's methods of the same names. `reset` clears those field
 * references again. Each lookup goes through `findRequiredView`, so the layout behind `source`
 * must contain every id used here.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityOtp$$ViewInjector {
  /**
   * `source` is what the finder searches for views. Each description string names the field, or
   * the field and method, that the finder reports when an id cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityOtp target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_otp, "field 'et_otp'");
    target.et_otp = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_verify_mobile, "field 'btn_verify_mobile' and method 'btn_verify_mobile'");
    target.btn_verify_mobile = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.btn_verify_mobile();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_resend_otp, "field 'tv_resend_otp' and method 'tv_resend_otp'");
    target.tv_resend_otp = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.tv_resend_otp();
        }
      });
  }

  /**
   * Only the three field references on `target` are cleared. The click listeners attached in
   * `inject` stay on their views.
   */
  public static void reset(ActivityOtp target) {
    target.et_otp = null;
    target.btn_verify_mobile = null;
    target.tv_resend_otp = null;
  }
}
