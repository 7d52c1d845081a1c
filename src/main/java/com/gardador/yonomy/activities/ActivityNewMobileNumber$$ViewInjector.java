/*
 * Binds the new-number field, the update button and the root RelativeLayout of
 * ActivityNewMobileNumber from a view source, sending button clicks to btn_update_number; reset
 * sets all three references back to null.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityNewMobileNumber$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityNewMobileNumber target, Object source) {
    View view;
    target.et_new_mobile_number = (EditText) finder.findRequiredView(source, R.id.et_new_mobile_number, "field 'et_new_mobile_number'");
    // If the id is missing from the layout, findRequiredView throws an exception that names the
    // field and the method instead of leaving a null.
    view = (View) finder.findRequiredView(source, R.id.btn_update_number, "field 'btn_update_number' and method 'btn_update_number'");
    target.btn_update_number = (Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_update_number();
        }
      });
    target.mRelativeMain = (RelativeLayout) finder.findRequiredView(source, R.id.relative_mobile_number, "field 'mRelativeMain'");
  }

  public static void reset(ActivityNewMobileNumber target) {
    target.et_new_mobile_number = null;
    target.btn_update_number = null;
    target.mRelativeMain = null;
  }
}
