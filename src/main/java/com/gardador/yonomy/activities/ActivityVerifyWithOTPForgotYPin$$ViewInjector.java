/*
 * Binds the four views of the forgot-PIN code screen onto the activity's fields and attaches click
 * listeners to three of them. inject must run after the layout is set, and reset clears the same
 * fields again.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityVerifyWithOTPForgotYPin$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityVerifyWithOTPForgotYPin target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.et_otp, "field 'et_otp' and method 'requestFocusEdtOTP'");
    target.et_otp = (EditText) view;
    view.setOnClickListener(
      new OtpFocusClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'verifyMobile'");
    target.btn_proceed = (Button) view;
    view.setOnClickListener(
      new VerifyMobileClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.tv_resend_otp, "field 'tv_resend_otp' and method 'resendOtp'");
    target.tv_resend_otp = (TextView) view;
    view.setOnClickListener(
      new ResendOtpClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.relative_verify_with_otp_forgot_ypin, "field 'mRelativeMain'");
    target.mRelativeMain = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject filled, so the activity no longer holds its view references.
   */
  public static void reset(com.gardador.yonomy.activities.ActivityVerifyWithOTPForgotYPin target) {
    target.et_otp = null;
    target.btn_proceed = null;
    target.tv_resend_otp = null;
    target.mRelativeMain = null;
  }
}
