/*
 * Debounced click listener that calls the feedback card's five method. The base class ignores
 * further taps until it enables clicks again.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackFiveClickListener extends DebouncingOnClickListener {


    final ActivityFeedbackCard card;


    FeedbackFiveClickListener( ActivityFeedbackCard card) {
        this.card = card;


    }


    @Override


    public void doClick(View view) {


        card.five();


    }


}
