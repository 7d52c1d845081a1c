/*
 * Connects ActivityFeedbackTellUs to its layout for ButterKnife.inject. It looks up three required
 * views, stores them in the activity's fields, and routes clicks on the text field and the send
 * icon to the activity's methods. reset clears the same three fields.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardador.yonomy.R;

public class ActivityFeedbackTellUs$$ViewInjector {

  /**
   * findRequiredView fails with the given description when the id is missing from source.
   * DebouncingOnClickListener drops a click that follows another too quickly.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityFeedbackTellUs target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_enter_feedback, "field 'mEditTextFeedback' and method 'requestFocusEdtPostQuery'");
    target.mEditTextFeedback = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.requestFocusEdtPostQuery();
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_send, "field 'imageview_send' and method 'sendFeedback'");
    target.imageview_send = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendFeedback();
        }
      });
    view = finder.findRequiredView(source, R.id.relative_feedback_tell_us, "field 'relative_feedback_tell_us'");
    target.relative_feedback_tell_us = (RelativeLayout) view;
  }

  public static void reset(ActivityFeedbackTellUs target) {
    target.mEditTextFeedback = null;
    target.imageview_send = null;
    target.relative_feedback_tell_us = null;
  }
}
