/*
 * Binds the views of a FragmentStepThreeEnablerDetails through a ButterKnife finder and clears
 * them again. inject looks up each required id in source and casts the view into the matching
 * field. For the id field and the proceed button it also attaches a debouncing click listener that
 * calls the target's method. reset nulls the same seven fields.
 */
package com.gardador.yonomy.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class FragmentStepThreeEnablerDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentStepThreeEnablerDetails target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.et_yid, "field 'et_yid' and method 'yid'");
    target.et_yid = (EditText) view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so a quick double tap calls yid once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.yid();
      }
    });
    // The view is cast to Button, so a view of another type under this id fails here with a
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.btn_proceed_create_ypin, "field 'btn_proceed_create_ypin' and method 'proceedToCreatePassword'");
    target.btn_proceed_create_ypin = (Button) view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.proceedToCreatePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_from_below, "field 'tv_use_from_below'");
    target.tv_use_from_below = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hint1, "field 'tv_hint1'");
    target.tv_hint1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hint2, "field 'tv_hint2'");
    target.tv_hint2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hint3, "field 'tv_hint3'");
    target.tv_hint3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_hints, "field 'll_hints'");
    target.ll_hints = (LinearLayout) view;
  }

  /**
   * Clears every field that inject assigned; inject must run again before these fields are read.
   */
  public static void reset(FragmentStepThreeEnablerDetails target) {
    target.et_yid = null;
    target.btn_proceed_create_ypin = null;
    target.tv_use_from_below = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.tv_hint3 = null;
    target.ll_hints = null;
  }
}
