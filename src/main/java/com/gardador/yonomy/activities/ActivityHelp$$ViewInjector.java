/*
 * Binds the header, back icon, title, header row and list of ActivityHelp, and wires two click
 * handlers. A tap on the back icon calls back(), and a tap on the header row calls lEarn(). reset
 * clears only the five fields and leaves both listeners on their views.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityHelp$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityHelp target, Object source) {
    target.relative_help_header = (RelativeLayout) finder.findRequiredView(source, R.id.relative_help_header, "field 'relative_help_header'");
    View view;
    // The error message names both the field and the method, since this one view fills a field and
    // also triggers a handler.
    view = finder.findRequiredView(source, R.id.imageview_help, "field 'imageview_help' and method 'back'");
    target.imageview_help = (ImageView) view;
    // The listener calls the handler on the target, so the activity must still expose back() as a
    // method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    target.textview_help_header = (TextView) finder.findRequiredView(source, R.id.textview_help_header, "field 'textview_help_header'");
    // Any tap on the header row runs lEarn on the target activity.
    view = finder.findRequiredView(source, R.id.linear_help_header, "field 'linear_help_header' and method 'lEarn'");
    target.linear_help_header = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.lEarn();
        }
      });
    target.recyclerview_help = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview_help, "field 'recyclerview_help'");
  }

  public static void reset(com.gardador.yonomy.activities.ActivityHelp target) {
    target.relative_help_header = null;
    target.imageview_help = null;
    target.textview_help_header = null;
    target.linear_help_header = null;
    target.recyclerview_help = null;
  }
}
