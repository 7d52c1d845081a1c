/*
 * Binds the two password fields and the finish button of a FragmentStepThree_OneEnablerDetails,
 * and clears them again. inject finds each required view in source and stores it in the target
 * field. It gives each of the three views a debouncing click listener that calls the target's
 * matching method. reset nulls all three fields.
 */
package com.gardador.yonomy.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class FragmentStepThree_OneEnablerDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentStepThree_OneEnablerDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'requestFocusEdtPassword'");
    target.et_password = (EditText) view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.requestFocusEdtPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password' and method 'requestFocusEdtConfirmPassword'");
    target.et_confirm_password = (EditText) view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.requestFocusEdtConfirmPassword();
      }
    });
    // Cast to Button, so another view type under this id throws a ClassCastException here.
    view = finder.findRequiredView(source, R.id.btn_finish_registration, "field 'btn_finish_registration' and method 'finishRegistration'");
    target.btn_finish_registration = (Button) view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finishRegistration();
      }
    });
  }

  /**
   * After this the fields stay null until inject runs again.
   */
  public static void reset(FragmentStepThree_OneEnablerDetails target) {
    target.et_password = null;
    target.et_confirm_password = null;
    target.btn_finish_registration = null;
  }
}
