/*
 * Scroll listener for the FAQ list that hides the message frame once a downward scroll reaches the
 * last item and shows it again on any other scroll. Its counters and flag are one-element arrays,
 * so their values are shared with whoever passed them in.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FaqsScrollListener extends RecyclerView.OnScrollListener {
  final ActivityFAQs activity;

  final int[] total;

  final LinearLayoutManager linearLayoutManager;

  final int[] first;

  final int[] pastVisiblesItems;

  final boolean[] contestsScrolling ;

  FaqsScrollListener(ActivityFAQs activity,
    int[] total, LinearLayoutManager linearLayoutManager, int[] first,
    int[] pastVisiblesItems,
    boolean[] contestsScrolling) {
    this.activity = activity;
    this.total = total;
    this.linearLayoutManager = linearLayoutManager;
    this.first = first;
    this.pastVisiblesItems = pastVisiblesItems;
    this.contestsScrolling = contestsScrolling;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (dy > 0) //check for scroll down
    {
      // Despite the names, total holds the visible child count and first holds the total item
      // count.
      total[0] = linearLayoutManager.getChildCount();
      first[0] = linearLayoutManager.getItemCount();
      pastVisiblesItems[0] =
        linearLayoutManager.findFirstVisibleItemPosition();
      if (contestsScrolling[0]) {
        // The bottom is reached when visible children plus the first visible position cover all
        // items, e.g. 5 + 15 >= 20; the frame is then hidden once until the flag is reset.
        if ((total[0] + pastVisiblesItems[0]) >= first[0]) {
          contestsScrolling[0] = false;
          activity.frame_message.setVisibility(View.GONE);
        }
      }
    } else {
      // A dy of zero also lands here, so the frame reappears and the flag is re-armed.
      activity.frame_message.setVisibility(View.VISIBLE);
      contestsScrolling[0] = true;
    }
  }
}
