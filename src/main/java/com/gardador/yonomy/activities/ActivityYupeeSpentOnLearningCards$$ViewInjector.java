/*
 * Butter Knife view binding for ActivityYupeeSpentOnLearningCards: inject casts the
 * rv_on_learning_cards view found in source into the target's field, and reset sets that field
 * back to null.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityYupeeSpentOnLearningCards$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityYupeeSpentOnLearningCards target, Object source) {
    View view;
    // Butter Knife fails with this description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.rv_on_learning_cards, "field 'rv_on_learning_cards'");
    target.rv_on_learning_cards = (RecyclerView) view;
  }

  public static void reset(com.gardador.yonomy.activities.ActivityYupeeSpentOnLearningCards target) {
    target.rv_on_learning_cards = null;
  }
}
