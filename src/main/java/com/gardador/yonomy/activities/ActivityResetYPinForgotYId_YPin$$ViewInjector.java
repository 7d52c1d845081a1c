/*
 * Binds the views of ActivityResetYPinForgotYId_YPin into its fields and wires three click
 * handlers, and reset drops those references again. inject looks each view up by id in source, so
 * it works only once the layout is set. The two password fields and the reset button each get a
 * DebouncingOnClickListener that forwards the click to the matching method on the activity.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardador.yonomy.R;

public class ActivityResetYPinForgotYId_YPin$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing, and its last argument names the field and
   * method in that error message.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityResetYPinForgotYId_YPin target, Object source) {
    target.tv_yid = (TextView) finder.findRequiredView(source, R.id.tv_yid, "field 'tv_yid'");
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'requestFocusEdtPassword'");
    target.et_password = (EditText) view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs the handler only once.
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
    // A double tap on the reset button therefore calls resetYPin once, which starts one request
    // rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resetYPin();
        }
      });
    target.mRelativeMain = (RelativeLayout) finder.findRequiredView(source, R.id.relative_reset_ypin_forgot_yid_ypin, "field 'mRelativeMain'");
  }

  /**
   * Clears every field that inject set, tv_yid included, so the activity keeps no view references
   * after unbinding.
   */
  public static void reset(ActivityResetYPinForgotYId_YPin target) {
    target.tv_yid = null;
    target.et_password = null;
    target.et_confirm_password = null;
    target.btn_reset_ypin = null;
    target.mRelativeMain = null;
  }
}
