package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hides the proceed button once a downward scroll reaches the end of the list, and shows it on any
 * other scroll. The counts and the visibility flag live in one-element arrays shared with the
 * caller, so values written here are seen outside.
 */
class ContributionScrollListener extends RecyclerView.OnScrollListener {

  final ActivityYtaxContribution activity;
  final int[] childCounts;
  final int[] itemCounts;
  final int[] firstVisible;
  final boolean[] fabVisible;

  ContributionScrollListener(ActivityYtaxContribution activity,
                             int[] childCounts, int[] itemCounts, int[] firstVisible, boolean[] fabVisible) {
    this.activity = activity;
    this.childCounts = childCounts;
    this.itemCounts = itemCounts;
    this.firstVisible = firstVisible;
    this.fabVisible = fabVisible;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // For example, 5 children shown from position 15 with 20 items gives 5 + 15 >= 20, so the
    // button hides. The flag stops repeated hides.
    if (dy > 0) {
      childCounts[0] = activity.layoutManager.getChildCount();
      itemCounts[0] = activity.layoutManager.getItemCount();
      firstVisible[0] = activity.layoutManager.findFirstVisibleItemPosition();
      if (fabVisible[0] && childCounts[0] + firstVisible[0] >= itemCounts[0]) {
        fabVisible[0] = false;
        activity.proceedButton.setVisibility(View.GONE);
      }
    } else {
      // A dy of 0 also lands here, so a zero-distance scroll shows the button.
      activity.proceedButton.setVisibility(View.VISIBLE);
      fabVisible[0] = true;
    }
  }
}
