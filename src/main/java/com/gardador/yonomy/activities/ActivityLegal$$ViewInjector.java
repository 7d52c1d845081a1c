/*
 * Binds ActivityLegal's view fields by resource id through a ButterKnife Finder and wires the back
 * image and the header row to click listener objects that hold the activity. reset sets every
 * bound field back to null.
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

public class ActivityLegal$$ViewInjector {
  /**
   * findRequiredView uses its description string, which names the field and the click method, when
   * reporting a missing view. The back image and header row are each bound and given their
   * listener in one step.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityLegal target, Object source) {
    target.relative_legals_header = (RelativeLayout) finder.findRequiredView(source, R.id.relative_legals_header, "field 'relative_legals_header'");
    View view;
    view = finder.findRequiredView(source, R.id.imageview_legals, "field 'imageview_legals' and method 'back'");
    target.imageview_legals = (ImageView) view;
    view.setOnClickListener(
      new LegalBackClickListener(target));
    target.textview_legals_header = (TextView) finder.findRequiredView(source, R.id.textview_legals_header, "field 'textview_legals_header'");
    view = finder.findRequiredView(source, R.id.linear_legals_header, "field 'linear_legals_header' and method 'lEarn'");
    target.linear_legals_header = (LinearLayout) view;
    view.setOnClickListener(
      new LegalClickListener(target));
    target.recyclerview_legals = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview_legals, "field 'recyclerview_legals'");
    target.relative_legals = (RelativeLayout) finder.findRequiredView(source, R.id.relative_legals, "field 'relative_legals'");
  }

  /**
   * Clears the same six fields that inject assigns.
   */
  public static void reset(ActivityLegal target) {
    target.relative_legals_header = null;
    target.imageview_legals = null;
    target.textview_legals_header = null;
    target.linear_legals_header = null;
    target.recyclerview_legals = null;
    target.relative_legals = null;
  }
}
