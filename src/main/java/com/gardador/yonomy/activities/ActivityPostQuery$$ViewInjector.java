/*
 * Binds ActivityPostQuery's views and click handlers. inject looks up each view by id in the
 * source, casts it into the matching target field, and routes clicks on the query field and the
 * send button to requestFocusEdtPostQuery and sendQuery through ButterKnife's
 * DebouncingOnClickListener. reset clears the same three fields.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardador.yonomy.R;

public class ActivityPostQuery$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityPostQuery target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing, so every bound
    // view must exist in the inflated layout.
    target.relative_post_query = (RelativeLayout) finder.findRequiredView(source, R.id.relative_post_query, "field 'relative_post_query'");
    View view;
    view = finder.findRequiredView(source, R.id.edittext_enter_question, "field 'mEditTextQue' and method 'requestFocusEdtPostQuery'");
    target.mEditTextQue = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.requestFocusEdtPostQuery();
        }
      });
    view = finder.findRequiredView(source, R.id.button_send_query, "field 'button_send_query' and method 'sendQuery'");
    target.button_send_query = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.sendQuery();
        }
      });
  }

  public static void reset(com.gardador.yonomy.activities.ActivityPostQuery target) {
    target.relative_post_query = null;
    target.mEditTextQue = null;
    target.button_send_query = null;
  }
}
