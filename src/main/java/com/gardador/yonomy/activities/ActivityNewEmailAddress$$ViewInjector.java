/*
 * Binds the email field and send button of ActivityNewEmailAddress from a view source, sending
 * button clicks to the activity's btn_send_link method; reset sets both references back to null.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityNewEmailAddress$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityNewEmailAddress target, Object source) {
    View view;
    target.et_email_address = (EditText) finder.findRequiredView(source, R.id.et_email_address, "field 'et_email_address'");
    view = (View) finder.findRequiredView(source, R.id.btn_send_link, "field 'btn_send_link' and method 'btn_send_link'");
    target.btn_send_link = (Button) view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap calls btn_send_link once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_send_link();
        }
      });
  }

  public static void reset(ActivityNewEmailAddress target) {
    target.et_email_address = null;
    target.btn_send_link = null;
  }
}
