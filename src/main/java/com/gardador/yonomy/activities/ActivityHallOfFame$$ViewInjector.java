/*
 * Binds the two views of ActivityHallOfFame to its annotated fields when ButterKnife.inject runs,
 * and reset sets both fields back to null.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityHallOfFame$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityHallOfFame target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field that failed.
    target.rv_hall_of_frame = (RecyclerView) finder.findRequiredView(source, R.id.rv_hall_of_frame, "field 'rv_hall_of_frame'");
    target.relative_hall_of_fame = (RelativeLayout) finder.findRequiredView(source, R.id.relative_hall_of_fame, "field 'relative_hall_of_fame'");
  }

  public static void reset(com.gardador.yonomy.activities.ActivityHallOfFame target) {
    target.rv_hall_of_frame = null;
    target.relative_hall_of_fame = null;
  }
}
